package de.garvovio.banking.awzel.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

/**
 * This class provides access to the German ware code collection as provided by the Deutsche Bundesbank.
 * <p>
 * The terminology and structure is taken from the Bundesbank documentation. There might be
 * translation inaccuracies.
 */
public final class WareCodeProvider {

	private final Locale locale;
	private Map<String, String> wareCodes;


	/**
	 * Create a ware code provider instance.
	 *
	 * @param locale used for ware descriptions (not used for ware code entries)
	 */
	public WareCodeProvider(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Retrieve a list of all ware code proposals based on the ware code entry.
	 *
	 * @param contents the ware code entry
	 * @return a list of all available statistics ware codes for the entry, and their descriptions as provided by the Bundesbank.
	 */
	public Map<String, String> getProposals(String contents) {
		Map<String, String> resultList = new TreeMap<String, String>();
		for(String key : getWareCodes().keySet()) {
			// A null entry yields an empty map. Matching is by substring anywhere in the code, not
			// only as a prefix.
			if(contents != null && key.contains(contents)) {
				resultList.put(key, getWareLabel(key));
			}
		}
		return resultList;
	}

	/**
	 * Get the label for a ware code as provided by the Bundesbank, in the specified locale.
	 *
	 * @param warecode the ware code for which you want the description.
	 * @return the description in the specified locale
	 */
	public String getWareLabel(String warecode) {
		StringBuilder result = new StringBuilder();
		if(warecode != null) {
			result.append(warecode);
			String description = getWareCodes().get(warecode);
			if(description != null) {
				result.append(" - ");
				// Descriptions longer than 45 characters are cut to 45 and get a single ellipsis
				// character.
				if(description.length() > 45) {
					result.append(description.substring(0, 45) + '\u2026');
				} else {
					result.append(description);
				}
			}
		}
		return result.toString();
	}

	/**
	 * Get the full description of a ware code, or null if the code is unknown.
	 */
	public String getWareDescription(String warecode) {
		return getWareCodes().get(warecode);
	}

	/**
	 * Synchronized so that concurrent first calls build the map only once per instance; unlike
	 * service codes it is not shared between instances.
	 */
	private synchronized Map<String, String> getWareCodes() {
		if(this.wareCodes == null) {
			ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.banking.awzel.api.warecode", locale);
			this.wareCodes = new HashMap<String, String>();
			for(String key : bundle.keySet()) {
				this.wareCodes.put(key, bundle.getString(key));
			}
		}
		return wareCodes;
	}
}
