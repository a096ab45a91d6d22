package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.Conversion;
import de.garvovio.banking.database.vo.Conversion.Field;
import de.garvovio.banking.database.vo.Conversion.Type;
import de.garvovio.banking.database.vo.Tenant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * Helper methods for creating, exporting and importing conversions
 */
public class ConversionHelper {
	
	private static final String DEFAULT_STATEMENT_CONVERSION_NAME = "Auszug.txt"; //$NON-NLS-1$
	private static final String DEFAULT_BOOKING_CONVERSION_NAME = "Umsatz.txt"; //$NON-NLS-1$
	private static final String DEFAULT_BALANCE_CONVERSION_NAME = "Salden.txt"; //$NON-NLS-1$
	/**
	 * Holds the German default names, so their existence can be checked in one call per tenant.
	 */
	private static final Set<String> GERMAN_DEFAULT_CONVERSION_NAMES = new HashSet<String>();
	
	private static final String DEFAULT_FRENCH_STATEMENT_CONVERSION_NAME = "Conversion de relevés"; //$NON-NLS-1$
	private static final String DEFAULT_FRENCH_BOOKING_CONVERSION_NAME = "Conversion d'opérations"; //$NON-NLS-1$
	/**
	 * Holds the French default names, used the same way as the German set.
	 */
	private static final Set<String> FRENCH_DEFAULT_CONVERSION_NAMES = new HashSet<String>();
	
	private static final String PROP_NAME = "Name"; //$NON-NLS-1$
	private static final String PROP_TYPE = "Type"; //$NON-NLS-1$
	private static final String PROP_INCLUDE_HEADER = "IncludeHeader"; //$NON-NLS-1$
	private static final String PROP_FIELD_SEPARATOR = "FieldSeparator"; //$NON-NLS-1$
	private static final String PROP_TEXT_SEPARATOR = "TextSeparator"; //$NON-NLS-1$
	private static final String PROP_DATE_FORMAT = "DateFormat"; //$NON-NLS-1$
	private static final String PROP_NUMBER_FORMAT = "NumberFormat"; //$NON-NLS-1$
	private static final String PROP_FIELDS = "Fields"; //$NON-NLS-1$
	
	public static final String DEFAULT_SEPARATOR = ";"; //$NON-NLS-1$
	public static final String BLANK = " "; //$NON-NLS-1$
	public static final String TAB = "\t"; //$NON-NLS-1$
	/**
	 * The first entry is the default separator.
	 */
	public static final String[] FIELD_SEPARATORS = new String[]{DEFAULT_SEPARATOR, ",", BLANK, TAB}; //$NON-NLS-1$
	
	public static final String DEFAULT_NUMBER_FORMAT = "0.00"; //$NON-NLS-1$
	
	public static final String DEFAULT_TEXT_SEPARATOR = "\""; //$NON-NLS-1$
	/**
	 * The first entry is the default text separator.
	 */
	public static final String[] TEXT_SEPARATORS = new String[]{DEFAULT_TEXT_SEPARATOR, "'"}; //$NON-NLS-1$
	
	/**
	 * These lists are unmodifiable and are filled once in the static initializer. Their order is
	 * the order in which fields are offered.
	 */
	public static final List<de.garvovio.banking.database.vo.Conversion.Field> statementFields;
	public static final List<de.garvovio.banking.database.vo.Conversion.Field> bookingFields;
	
	static {
		
		GERMAN_DEFAULT_CONVERSION_NAMES.add(DEFAULT_STATEMENT_CONVERSION_NAME);
		GERMAN_DEFAULT_CONVERSION_NAMES.add(DEFAULT_BOOKING_CONVERSION_NAME);
		GERMAN_DEFAULT_CONVERSION_NAMES.add(DEFAULT_BALANCE_CONVERSION_NAME);
		
		FRENCH_DEFAULT_CONVERSION_NAMES.add(DEFAULT_FRENCH_STATEMENT_CONVERSION_NAME);
		FRENCH_DEFAULT_CONVERSION_NAMES.add(DEFAULT_FRENCH_BOOKING_CONVERSION_NAME);
		
		List<Field> tmp = new ArrayList<Field>();
		tmp.add(Field.STATEMENT_FORMAT);
		tmp.add(Field.STATEMENT_BANK_NAME);
		tmp.add(Field.STATEMENT_ACCOUNT_NAME);
		tmp.add(Field.STATEMENT_ACCOUNT_IDENTIFIER);
		tmp.add(Field.STATEMENT_ACCOUNT_HOLDER);
		tmp.add(Field.STATEMENT_BANK_CODE);
		tmp.add(Field.STATEMENT_ACCOUNT_NUMBER);
		tmp.add(Field.STATEMENT_CURRENCY);
		tmp.add(Field.STATEMENT_DATE);
		tmp.add(Field.STATEMENT_BALANCE);
		tmp.add(Field.STATEMENT_OPENING_DATE);
		tmp.add(Field.STATEMENT_OPENING_BALANCE);
		tmp.add(Field.STATEMENT_LEGAL_NUMBER);
		tmp.add(Field.STATEMENT_NUMBER);
		tmp.add(Field.STATEMENT_SUB_NUMBER);
		tmp.add(Field.STATEMENT_NUMBER_WITH_SUB_NUMBER);
		tmp.add(Field.STATEMENT_COUNT_BOOKINGS);
		tmp.add(Field.STATEMENT_SUM_CREDITS);
		tmp.add(Field.STATEMENT_SUM_DEBITS);
		tmp.add(Field.STATEMENT_COUNT_CREDITS);
		tmp.add(Field.STATEMENT_COUNT_DEBITS);
		tmp.add(Field.STATEMENT_HIGHEST_CREDIT);
		tmp.add(Field.STATEMENT_SMALLEST_CREDIT);
		tmp.add(Field.STATEMENT_HIGHEST_DEBIT);
		tmp.add(Field.STATEMENT_SMALLEST_DEBIT);
		tmp.add(Field.STATEMENT_REFERENCE_1);
		tmp.add(Field.STATEMENT_REFERENCE_2);
		tmp.add(Field.STATEMENT_IBAN);
		tmp.add(Field.STATEMENT_BIC);
		tmp.add(Field.STATEMENT_BRANCH_CODE);
		tmp.add(Field.STATEMENT_RIB);
		
		// Wrapped so callers cannot change the shared list. The same applies to bookingFields.
		statementFields = Collections.unmodifiableList(tmp);
		
		// Booking conversions may also use statement-level fields, so those come first, followed
		// by booking-specific ones.
		tmp = new ArrayList<Field>();
		tmp.add(Field.STATEMENT_FORMAT);
		tmp.add(Field.STATEMENT_BANK_NAME);
		tmp.add(Field.STATEMENT_ACCOUNT_NAME);
		tmp.add(Field.STATEMENT_ACCOUNT_IDENTIFIER);
		tmp.add(Field.STATEMENT_ACCOUNT_HOLDER);
		tmp.add(Field.STATEMENT_BANK_CODE);
		tmp.add(Field.STATEMENT_IBAN);
		tmp.add(Field.STATEMENT_BIC);
		tmp.add(Field.STATEMENT_ACCOUNT_NUMBER);
		tmp.add(Field.STATEMENT_CURRENCY);
		tmp.add(Field.STATEMENT_DATE);
		tmp.add(Field.STATEMENT_BALANCE);
		tmp.add(Field.STATEMENT_OPENING_DATE);
		tmp.add(Field.STATEMENT_OPENING_BALANCE);
		tmp.add(Field.STATEMENT_LEGAL_NUMBER);
		tmp.add(Field.STATEMENT_NUMBER);
		tmp.add(Field.STATEMENT_SUB_NUMBER);
		tmp.add(Field.STATEMENT_NUMBER_WITH_SUB_NUMBER);
		tmp.add(Field.STATEMENT_REFERENCE_1);
		tmp.add(Field.STATEMENT_REFERENCE_2);
		tmp.add(Field.BOOKING_AMOUNT);
		tmp.add(Field.BOOKING_ABSOLUTE_AMOUNT);
		tmp.add(Field.BOOKING_AMOUNT_SIGN_FLAG);
		tmp.add(Field.BOOKING_CONVERTED_AMOUNT);
		tmp.add(Field.BOOKING_CONVERTED_CURRENCY);
		tmp.add(Field.BOOKING_VALUE_DATE);
		tmp.add(Field.BOOKING_BOOKING_DATE);
		tmp.add(Field.BOOKING_TOTAL_PURPOSE);
		tmp.add(Field.BOOKING_PURPOSE);
		tmp.add(Field.BOOKING_PURPOSE_2);
		tmp.add(Field.BOOKING_PURPOSE_3);
		tmp.add(Field.BOOKING_PURPOSE_4);
		tmp.add(Field.BOOKING_PURPOSE_5);
		tmp.add(Field.BOOKING_PURPOSE_6);
		tmp.add(Field.BOOKING_PURPOSE_7);
		tmp.add(Field.BOOKING_PURPOSE_8);
		tmp.add(Field.BOOKING_PURPOSE_9);
		tmp.add(Field.BOOKING_PURPOSE_10);
		tmp.add(Field.BOOKING_PURPOSE_11);
		tmp.add(Field.BOOKING_PURPOSE_12);
		tmp.add(Field.BOOKING_PURPOSE_13);
		tmp.add(Field.BOOKING_PURPOSE_14);
		tmp.add(Field.BOOKING_REVERSAL);
		tmp.add(Field.BOOKING_COUNTERPARTY);
		tmp.add(Field.BOOKING_LOCALPARTY);
		tmp.add(Field.BOOKING_ORIG_RECIP_1);
		tmp.add(Field.BOOKING_ORIG_RECIP_2);
		tmp.add(Field.BOOKING_COUNTERPARTY_BANK_CODE);
		tmp.add(Field.BOOKING_COUNTERPARTY_ACCOUNT_NUMBER);
		tmp.add(Field.BOOKING_LOCALPARTY_BANK_CODE);
		tmp.add(Field.BOOKING_LOCALPARTY_ACCOUNT_NUMBER);
		tmp.add(Field.BOOKING_ORIGINAL_AMOUNT);
		tmp.add(Field.BOOKING_ORIGINAL_CURRENCY);
		tmp.add(Field.BOOKING_CHARGES_AMOUNT);
		tmp.add(Field.BOOKING_CHARGES_CURRENCY);
		tmp.add(Field.BOOKING_UNIQUE_ID);
		tmp.add(Field.BOOKING_POS);
		tmp.add(Field.BOOKING_FEE_TYPE);
		tmp.add(Field.BOOKING_TRX_ID);
		tmp.add(Field.BOOKING_PURPOSE_CODE);
		tmp.add(Field.BOOKING_CURRENT_BALANCE);
		tmp.add(Field.BOOKING_TRANSACTION_CODE);
		tmp.add(Field.MT94X_BOOKING_BOOKING_KEY);
		tmp.add(Field.MT94X_BOOKING_CUSTOMER_REFERENCE);
		tmp.add(Field.MT94X_BOOKING_BANK_REFERENCE);
		tmp.add(Field.MT94X_BOOKING_ADDITIONAL_INFO);
		tmp.add(Field.MT94X_BOOKING_FIELD_END_TO_END_ID);
		tmp.add(Field.MT94X_BOOKING_FIELD_MANDATE_REFERENCE);
		tmp.add(Field.MT94X_BOOKING_FIELD_CREDITOR_ID);
		tmp.add(Field.MT94X_BOOKING_GVC);
		tmp.add(Field.MT94X_BOOKING_BOOKING_TEXT);
		tmp.add(Field.MT94X_BOOKING_PRIMANOTA);
		tmp.add(Field.MT94X_BOOKING_TEXT_KEY_APPENDIX);
		tmp.add(Field.STATEMENT_BRANCH_CODE);
		tmp.add(Field.STATEMENT_RIB);
		tmp.add(Field.BOOKING_COUNTERPARTY_BRANCH_CODE);
		tmp.add(Field.BOOKING_COUNTERPARTY_RIB);
		tmp.add(Field.BOOKING_LOCALPARTY_BRANCH_CODE);
		tmp.add(Field.BOOKING_LOCALPARTY_RIB);
		tmp.add(Field.CFONB_BOOKING_INTERBANK_TRANSACTION_CODE);
		tmp.add(Field.CFONB_BOOKING_REJECTION_CAUSE_CODE);
		tmp.add(Field.CFONB_BOOKING_ENTRY_NUMBER);
		tmp.add(Field.CFONB_BOOKING_EXEMPTION);
		tmp.add(Field.CFONB_BOOKING_UNAVAILABILITY_RATING);
		
		bookingFields = Collections.unmodifiableList(tmp);
	}
	
	/**
	 * Retrieves the medium date pattern of the given locale. The format is defined as pattern that can be parsed by a {@link java.text.SimpleDateFormat}
	 * 
	 * @param locale The locale, whose date pattern shall be retrieved
	 * 
	 * @return The medium date pattern of the given locale, or an empty string if this date format is no {@link java.text.SimpleDateFormat}
	 */
	public static String getDefaultDateFormat(Locale locale) {
		// MEDIUM style gives a locale-specific pattern string that can be stored with a conversion
		// and parsed again later.
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		if(df instanceof SimpleDateFormat)
			return ((SimpleDateFormat)df).toPattern();
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Retrieves a localized string of a blank, that represents a field separator char
	 * 
	 * @param locale The locale, for which the text shall be translated
	 * 
	 * @return The blank displayed in translated form 
	 */
	public static String blankString(Locale locale) {
		return BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.space"); //$NON-NLS-1$
	}
	
	/**
	 * Retrieves a localized string of a tab character, that represents a field separator char
	 * 
	 * @param locale The locale, for which the text shall be translated
	 * 
	 * @return The tabstop displayed in translated form 
	 */
	public static String tabString(Locale locale) {
		return BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.tab"); //$NON-NLS-1$
	}
	
	/**
	 * Localizes a separator char for presentation in UI
	 * 
	 * @param separator The separator char
	 * @param locale The locale, for which the separator shall be localized
	 * 
	 * @return The localized string of a blank or tab separator, otherwise the separator as is
	 */
	public static String setSeparator(String separator, Locale locale) {
		// Both display strings are looked up in the same locale. This keeps the method the inverse
		// of getSeparator for that locale.
		String blankDisplayString = BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.space"); //$NON-NLS-1$
		String tabDisplayString = BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.tab"); //$NON-NLS-1$
		if(BLANK.equals(separator))
			return blankDisplayString;
		else if(TAB.equals(separator))
			return tabDisplayString;
		else
			return separator;
	}
	
	/**
	 * Retrieves a separator char from a display string, or the display string as is, if it names no blank or tab
	 * 
	 * @param separator The display string
	 * @param locale The locale, in which the display string is localized
	 * 
	 * @return The separator char, the original string, or an empty string if the display string is null
	 */
	public static String getSeparator(String separator, Locale locale) {
		// The display strings must come from the same locale used in setSeparator, or a localized
		// blank or tab comes back unchanged as a literal text.
		String blankDisplayString = BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.space"); //$NON-NLS-1$
		String tabDisplayString = BankingApiMessages.getString(locale, "GeneralMessages.csvcolumnseparator.tab"); //$NON-NLS-1$
		// A null display string maps to an empty separator rather than null.
		if(separator != null) {
			// Only exact matches of the localized names are converted. Any other text, including a
			// real blank or tab character, is returned unchanged.
			if(blankDisplayString.equals(separator))
				return BLANK;
			else if(tabDisplayString.equals(separator))
				return TAB;
			else
				return separator;
		}
		else
			return ""; //$NON-NLS-1$
	}
	
	/**
	 * For each tenant, checks, if the default conversions exist
	 * Decides, which language is searched for, by the provided flag
	 * 
	 * @param tenants The tenants, for which these default conversions need to be checked
	 * @param french Flag, if true: search for the french conversions, otherwise for the german ones
	 * 
	 * @return True, if default conversions exist for the provided tenants, otherwise false
	 */
	public static boolean defaultConversionsExist(List<Tenant> tenants, boolean french) {
		// Starts as true, so an empty tenant list reports that the defaults exist. The
		// non-short-circuit &= still queries every tenant after the first miss.
		boolean toReturn = true;
		for(Tenant tenant : tenants) {
			if(french) {
				toReturn &= Conversion.exists(FRENCH_DEFAULT_CONVERSION_NAMES, tenant);
			}
			else {
				toReturn &= Conversion.exists(GERMAN_DEFAULT_CONVERSION_NAMES, tenant);
			}
		}
		return toReturn;
	}
	
	/**
	 * For each given tenant, creates default conversions, if a special tenant has no conversions under the default names
	 * 
	 * @param tenants The tenants, for which the default conversions shall be created
	 * @param french Flag, if true: create the french conversions, otherwise the german ones
	 * @param locale The locale, whose date format is used by the created conversions
	 */
	public static void createDefaultConversions(List<Tenant> tenants, boolean french, Locale locale) {
		for(Tenant tenant : tenants) {
			if(french) {
				if(!Conversion.exists(DEFAULT_FRENCH_STATEMENT_CONVERSION_NAME, tenant)) {
					Conversion c = new Conversion();
					// This may be an empty string when the locale's medium date format is no
					// SimpleDateFormat.
					c.setDateFormat(getDefaultDateFormat(locale));
					// Field lists are stored as comma-separated field codes, in output column
					// order.
					c.setFields("3,5,31,6,7,8,9,10,11,15,18,16,19,17"); //$NON-NLS-1$
					c.setFieldSeparator(";"); //$NON-NLS-1$
					c.setIncludeHeader(false);
					c.setName(DEFAULT_FRENCH_STATEMENT_CONVERSION_NAME);
					c.setNumberFormat("0.00"); //$NON-NLS-1$
					c.setTextSeparator("\""); //$NON-NLS-1$
					c.setType(Type.StatementType);
					c.setTenant(tenant);
					c.save();
				}
				if(!Conversion.exists(DEFAULT_FRENCH_BOOKING_CONVERSION_NAME, tenant)) {
					Conversion c = new Conversion();
					c.setDateFormat(getDefaultDateFormat(locale));
					c.setFields("3,5,31,6,7,101,103,104,8,106"); //$NON-NLS-1$
					c.setFieldSeparator(";"); //$NON-NLS-1$
					c.setIncludeHeader(false);
					c.setName(DEFAULT_FRENCH_BOOKING_CONVERSION_NAME);
					c.setNumberFormat("0.00"); //$NON-NLS-1$
					c.setTextSeparator("\""); //$NON-NLS-1$
					c.setType(Type.BookingType);
					c.setTenant(tenant);
					c.save();
				}
			}
			else {
				// The German defaults are three conversions, two of them of statement type. The
				// French defaults are only two.
				if(!Conversion.exists(DEFAULT_STATEMENT_CONVERSION_NAME, tenant)) {
					Conversion c = new Conversion();
					c.setDateFormat(getDefaultDateFormat(locale));
					c.setFields("5,6,12,8,7,11,17,16,9,0,3,0,0,15"); //$NON-NLS-1$
					c.setFieldSeparator(";"); //$NON-NLS-1$
					c.setIncludeHeader(false);
					c.setName(DEFAULT_STATEMENT_CONVERSION_NAME);
					c.setNumberFormat("0.00"); //$NON-NLS-1$
					c.setTextSeparator("\""); //$NON-NLS-1$
					c.setType(Type.StatementType);
					c.setTenant(tenant);
					c.save();
				}
				if(!Conversion.exists(DEFAULT_BOOKING_CONVERSION_NAME, tenant)) {
					Conversion c = new Conversion();
					c.setDateFormat(getDefaultDateFormat(locale));
					c.setFields("5,6,12,103,163,105,162,0,164,152,101,0,0,104,0,0,171,172,173,174,175,176,177,178,179,180,181,182,183,165,166,112,113,161,107"); //$NON-NLS-1$
					c.setFieldSeparator(";"); //$NON-NLS-1$
					c.setIncludeHeader(false);
					c.setName(DEFAULT_BOOKING_CONVERSION_NAME);
					c.setNumberFormat("0.00"); //$NON-NLS-1$
					c.setTextSeparator("\""); //$NON-NLS-1$
					c.setType(Type.BookingType);
					c.setTenant(tenant);
					c.save();
				}
				if(!Conversion.exists(DEFAULT_BALANCE_CONVERSION_NAME, tenant)) {
					Conversion c = new Conversion();
					c.setDateFormat(getDefaultDateFormat(locale));
					c.setFields("3,2,5,6,33,34,12,10,11,16,17,8,7,9"); //$NON-NLS-1$
					c.setFieldSeparator(";"); //$NON-NLS-1$
					c.setIncludeHeader(false);
					c.setName(DEFAULT_BALANCE_CONVERSION_NAME);
					c.setNumberFormat("0.00"); //$NON-NLS-1$
					c.setTextSeparator("\""); //$NON-NLS-1$
					c.setType(Type.StatementType);
					c.setTenant(tenant);
					c.save();
				}
			}
		}
	}
	
	/**
	 * Serializes the conversion as an XML properties document, so importConversion can read it
	 * back. The conversion name is written as the document comment.
	 */
	public static byte[] exportConversion(Conversion conversion) throws IOException {
		Properties properties = getProperties(conversion);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// storeToXML writes UTF-8 by default, which keeps separators and accented names intact.
		properties.storeToXML(out, conversion.getName());
		return out.toByteArray();
	}
	
	/**
	 * Reads a conversion written by exportConversion from an XML properties file and assigns it to
	 * the given tenant. If its name is already used by that tenant, the name gets a numeric
	 * suffix.
	 */
	public static Conversion importConversion(File file, Tenant tenant) throws IOException {
		FileInputStream in = new FileInputStream(file);
		Properties properties = new Properties();
		// loadFromXML expects the properties XML format that storeToXML produces.
		properties.loadFromXML(in);
		Conversion conversion = getFromProperties(properties, tenant);
		Set<String> conversionNames = new HashSet<String>();
		// Collects the names of every conversion of the tenant, so uniqueness is checked only
		// within that tenant.
		for(Conversion c : Conversion.findAll(tenant))
			conversionNames.add(c.getName());
		// append a counter to the name until it is unique for the tenant
		int i = 0;
		String name = conversion.getName();
		// The counter is appended to the name read from the file, not to the name from the
		// previous try. If "Umsatz.txt" and "Umsatz.txt_1" already exist, the result is
		// "Umsatz.txt_2", not "Umsatz.txt_1_2".
		while(conversionNames.contains(conversion.getName())) {
			i++;
			conversion.setName(name+"_"+i);
		}
		// The conversion is returned without being saved. The caller decides whether to persist
		// it.
		return conversion;
	}
	
	/**
	 * Properties is a Hashtable and rejects null values, so each nullable attribute is written
	 * only when it is set. A missing key later reads back as null.
	 */
	private static Properties getProperties(Conversion conversion) {
		Properties properties = new Properties();
		if(conversion.getName() != null)
			properties.put(PROP_NAME, conversion.getName());
		if(conversion.getType() != null)
			properties.put(PROP_TYPE, conversion.getType().name());
		// The header flag is a primitive, so it is always written.
		properties.put(PROP_INCLUDE_HEADER, String.valueOf(conversion.isIncludeHeader()));
		if(conversion.getFieldSeparator() != null)
			properties.put(PROP_FIELD_SEPARATOR, conversion.getFieldSeparator());
		if(conversion.getTextSeparator() != null)
			
			properties.put(PROP_TEXT_SEPARATOR, conversion.getTextSeparator());
			
		if(conversion.getDateFormat() != null)
			properties.put(PROP_DATE_FORMAT, conversion.getDateFormat());
		if(conversion.getNumberFormat() != null)
			
			properties.put(PROP_NUMBER_FORMAT, conversion.getNumberFormat());
		if(conversion.getFields() != null)
			properties.put(PROP_FIELDS, conversion.getFields());
		
		return properties;
	}
	
	/**
	 * Builds an unsaved conversion from exported properties. Every absent key leaves the matching
	 * attribute null, except the header flag.
	 */
	private static Conversion getFromProperties(Properties properties, Tenant tenant) {
		Conversion conversion = new Conversion();
		conversion.setName(properties.getProperty(PROP_NAME));
		String typeString = properties.getProperty(PROP_TYPE);
		// The type is stored by enum name. An unknown name makes valueOf throw
		// IllegalArgumentException, which aborts the import.
		if(typeString != null)
			conversion.setType(Conversion.Type.valueOf(typeString));
		
		// parseBoolean returns false for a missing or unrecognised value, so the header defaults
		// to off.
		conversion.setIncludeHeader(Boolean.parseBoolean(properties.getProperty(PROP_INCLUDE_HEADER)));
		conversion.setFieldSeparator(properties.getProperty(PROP_FIELD_SEPARATOR));
		conversion.setTextSeparator(properties.getProperty(PROP_TEXT_SEPARATOR));
		
		conversion.setDateFormat(properties.getProperty(PROP_DATE_FORMAT));
		conversion.setNumberFormat(properties.getProperty(PROP_NUMBER_FORMAT));
		conversion.setFields(properties.getProperty(PROP_FIELDS));
		conversion.setTenant(tenant);
		
		return conversion;
	}
	
	/**
	 * Only static helpers, so no instances are created.
	 */
	private ConversionHelper() {}

}
