package de.garvovio.banking.awzel.api;

import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.util.BLLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

/**
 * This class provides access to the German statistics service and code collection as provided by
 * the Deutsche Bundesbank. Explanatory descriptions of the service and code collections are
 * loaded per locale and can be searched for patterns.
 * <p>
 * Furthermore, you can filter the collections by entry type and category.
 * <p>
 * The terminology and structure is taken from the Bundesbank documentation. There might be
 * translation inaccuracies.
 */
public final class ServiceCodeProvider {

	private static final Map<String, Map<ServiceCodeDetails, String>> SERVICE_CODES_MAP = new HashMap<String, Map<ServiceCodeDetails, String>>();
	private static final int MAX_LENGTH_LABEL = 50;
	private final AwzelEntry.EntryType entryType;
	private final BLLogger logger;
	private final Locale locale;
	private Map<ServiceCodeDetails, String> serviceCodes;
	private int category;


	/**
	 * Create a service code provider instance.
	 *
	 * @param entryType the categorization of booking ("Leistungszeichen / Waren" dropdown selection).
	 *                  You will only get service codes that match this entry type.
	 * @param logger used for warnings about invalid bundle keys.
	 * @param locale listing descriptions will be loaded for this language.
	 */
	public ServiceCodeProvider(AwzelEntry.EntryType entryType, BLLogger logger, Locale locale) {
		this.entryType = entryType;
		this.logger = logger;
		this.locale = locale;
	}

	/**
	 * Retrieve a list of all service code proposals based on the service code entry, entry type, and category.
	 *
	 * @param search only returns matches for search. If no search is applied, the complete list is returned.
	 * @return a list of all available statistics service codes for search / type / category, and their descriptions as provided by the Bundesbank.
	 */
	public List<ServiceCodeDetails> getProposals(String search) {
		if(serviceCodes == null) {
			loadServiceCodes();
		}
		List<ServiceCodeDetails> result = new ArrayList<ServiceCodeDetails>();
		for(ServiceCodeDetails codeDetails : serviceCodes.keySet()) {
			if (codeDetails.doesMatchEntryType(entryType) && codeDetails.isCategorySupported(category) && codeDetails.doesMatchContents(search)) {
				result.add(codeDetails);
			}
		}
		return result;
	}

	/**
	 * Get the description label of a service code as provided by the Bundesbank, in the specified locale.
	 *
	 * @param serviceCode the service code for which you want the description.
	 * @return the description in the specified locale
	 */
	public String getServiceDescription(String serviceCode) {
		if(serviceCodes == null) {
			loadServiceCodes();
		}
		if (serviceCode == null || serviceCode.length() != 3) {
			return "";
		}
		for(ServiceCodeDetails details : serviceCodes.keySet()) {
			if(details.serviceCode.equals(serviceCode)) {
				// first come, first served
				if(details.doesMatchEntryType(entryType) && details.isCategorySupported(category)) {
					return serviceCodes.get(details);
				}
			}
		}
		return "";
	}

	/**
	 * Set the category for which the service codes will be filtered.
	 *
	 * @param category an int value between 1 and 6, or 0 if the service code is not restricted
	 *                 to a specific category
	 */
	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * Loads once per instance; the map is then shared with every instance of the same language
	 * through SERVICE_CODES_MAP, so a second provider for that language skips parsing.
	 */
	private synchronized void loadServiceCodes() {
		if(serviceCodes != null) {
			return;
		}
		serviceCodes = SERVICE_CODES_MAP.get(locale.getLanguage());
		if(serviceCodes != null) {
			return;
		}
		// The map is registered before it is filled; entries are added to this same instance
		// below.
		serviceCodes = new TreeMap<ServiceCodeDetails, String>();
		SERVICE_CODES_MAP.put(locale.getLanguage(), serviceCodes);

		String key;
		int entryTypePos;
		int[] categories;
		AwzelEntry.EntryType entryType;
		String entryTypeString;
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.banking.awzel.api.servicecode", locale);
		// bundle keys look like "123", "123.<entrytype>", "123.<entrytype>.<categories>" or "123.<categories>"
		for(String bundleKey : bundle.keySet()) {
			entryType = null;
			categories = null;

			// A plain key is exactly three characters with no dot; anything else must have its dot
			// at index 3, e.g. "123.DIKA.12". After this step entryTypePos is 4 when a suffix
			// exists and -1 otherwise.
			entryTypePos = bundleKey.indexOf('.');
			if(entryTypePos < 0 && bundleKey.length() == 3) {
				key = bundleKey;
			} else if(entryTypePos == 3) {
				key = bundleKey.substring(0, 3);
				entryTypePos = 4;
			} else {
				logger.logWarning("Ignoring bundle key: " + bundleKey);
				continue;
			}

			// A suffix after the dot is read as an entry type only if it has at least two
			// characters; an unknown name leaves entryType null, so the entry matches all types.
			if (entryTypePos > 0 && bundleKey.length() > entryTypePos + 1) {
				int dotPos = bundleKey.indexOf('.', entryTypePos);
				if (dotPos < 0) {
					entryTypeString = bundleKey.substring(4).toUpperCase();
				} else {
					entryTypeString = bundleKey.substring(4, dotPos).toUpperCase();
					// When an entry type is followed by a dot, category parsing starts after that
					// dot, e.g. "123.DIKA.12" gives categories {1, 2}.
					entryTypePos = dotPos + 1;
				}
				if ("DIKA".equals(entryTypeString)) {
					entryType = AwzelEntry.EntryType.DIKA;
				} else if ("TRANSIT".equals(entryTypeString)) {
					entryType = AwzelEntry.EntryType.TRANSIT;
				} else if ("DIRINV".equals(entryTypeString)) {
					entryType = AwzelEntry.EntryType.DIRINV;
				}
				// "123.DIKA": a known entry type with no dot after it leaves no categories to read
				if (entryType != null && dotPos < 0) {
					entryTypePos = bundleKey.length();
				}
			}

			// For "123.34" the entry type name "34" is unknown, so entryType stays null and the
			// same suffix is read here as categories {3, 4}.
			if (entryTypePos > 0 && bundleKey.length() > entryTypePos) {
				categories = new int[bundleKey.length() - entryTypePos];
				for (int i = 0; i < categories.length; i++) {
					// Each character gives one category; digits '1' to '6' map to 1 to 6.
					// Out-of-range values are only logged and are still kept.
					categories[i] = bundleKey.charAt(entryTypePos + i) - '1' + 1;
					if (categories[i] < 1 || categories[i] > 6) {
						logger.logWarning("Invalid category in key: " + bundleKey);
					}
				}
			}

			serviceCodes.put(new ServiceCodeDetails(key, entryType, categories), bundle.getString(bundleKey));
			// A DIRINV entry is also stored as DIKA, so a DIKA provider lists it as well.
			if(AwzelEntry.EntryType.DIRINV.equals(entryType)) {
				serviceCodes.put(new ServiceCodeDetails(key, AwzelEntry.EntryType.DIKA, categories), bundle.getString(bundleKey));
			}
		}
	}

	/**
	 * Ordering and equality depend only on the hash built from code, entry type and categories;
	 * the description string takes no part.
	 */
	public final class ServiceCodeDetails implements Comparable<ServiceCodeDetails> {
		private final String serviceCode;
		private final AwzelEntry.EntryType entryType;
		private final int[] categories;
		private String label;
		private boolean labelShortened;
		private int hashCode;

		private ServiceCodeDetails(final String serviceCode, final AwzelEntry.EntryType entryType, final int[] categories) {
			this.serviceCode = serviceCode;
			this.categories = categories;
			this.entryType = entryType;
			this.hashCode = 0;
		}

		public String getServiceCode() {
			return serviceCode;
		}

		public boolean doesMatchEntryType(AwzelEntry.EntryType checkEntryType) {
			if(entryType == null) {
				return true;
			}
			return entryType == checkEntryType;
		}

		public boolean isCategorySupported(int checkCategory) {
			// No categories, or a filter category of 0, matches everything.
			if(categories == null || categories.length == 0 || checkCategory == 0) {
				return true;
			}
			for(int category : categories) {
				if(checkCategory == category) {
					return true;
				}
			}
			return false;
		}

		public boolean doesMatchContents(String contents) {
			if(contents == null || contents.length() == 0) {
				return true;
			}
			return serviceCode.startsWith(contents);
		}

		public String getLabel() {
			// cache label
			if(label == null) {
				StringBuilder labelBuilder = new StringBuilder(serviceCode).append(" - ").append(ServiceCodeProvider.this.serviceCodes.get(this));
				// Labels of 50 characters or more are cut to 50 and get "..." appended, so a
				// shortened label is 53 characters long.
				if(labelBuilder.length() >= MAX_LENGTH_LABEL) {
					label = labelBuilder.substring(0, MAX_LENGTH_LABEL) + "...";
					labelShortened = true;
				} else {
					label = labelBuilder.toString();
					labelShortened = false;
				}
			}
			return label;
		}

		/**
		 * Returns the full description only when the label was shortened, otherwise null, so
		 * callers show it only when it adds text.
		 */
		public String getDescription() {
			if(label == null) {
				getLabel();
			}
			if(labelShortened) {
				return ServiceCodeProvider.this.serviceCodes.get(this);
			}
			return null;
		}

		@Override
		public int hashCode() {
			if(hashCode != 0) {
				return hashCode;
			}

			// convert the service code (which is a three digit number) to an int, and shift it to the first 12 bits
			// using only the last 4 bits per digit, though
			for(int i = 0; serviceCode != null && i < serviceCode.length(); i++) {
				hashCode = (hashCode << 4) +  (serviceCode.charAt(i) - '0' & 0xF);
			}

			// add 2 bits for the entry type
			if(entryType != null) {
				// Ordinal plus 1 is masked to 2 bits, so 0 means no entry type; a fourth enum
				// constant would wrap to 0.
				hashCode = (hashCode << 2) + (entryType.ordinal() + 1 & 0x3);
			} else {
				hashCode = hashCode << 2;
			}

			// add six bits for category representation; put the category into the "place holder"
			int categorymask = 0;
			for(int i=0; categories != null && i<categories.length; i++) {
				// Category n sets bit n-1; with values outside 1 to 6 the shift runs past the
				// 6-bit field and shares bits with other keys.
				categorymask = categorymask | (1 << (categories[i] - 1));
			}
			// Example: "123", ordinal 0, categories {1, 2} gives ((0x123 << 2) + 1) << 6 | 0b11 =
			// 74819.
			hashCode = (hashCode << 6) + categorymask;

			return hashCode;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == null || !(obj instanceof ServiceCodeDetails)) {
				return false;
			}
			return this.compareTo((ServiceCodeDetails) obj) == 0;
		}

		@Override
		public int compareTo(ServiceCodeDetails o) {
			if(o == null) {
				return 1;
			}
			// Subtraction works because hashes from three-digit codes stay far below the range
			// where int overflow occurs.
			return hashCode() - o.hashCode();
		}
	}

}
