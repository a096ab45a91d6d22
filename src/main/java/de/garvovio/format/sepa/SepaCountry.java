package de.garvovio.format.sepa;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Contains the list of SEPA countries, identified by their local country code as defined by ISO 3166-1.
 * <p>
 * Some countries are only treated as SEPA countries from a given date on (see <code>validAfter</code>).
 */
public enum SepaCountry {
	// Country, IBANOnly, DebtorAddressMandatory, OriginatorAddressMandatory ( optional valid after date )

	AUSTRIA("AT", true), BELGIUM("BE", true), BULGARIA("BG", true),
	/**
	 * The third argument marks the debtor address as mandatory; the originator address stays
	 * optional and there is no start date.
	 */
	SWITZERLAND("CH", true, true),
	CYPRUS("CY", true), CZECHIA("CZ", true), GERMANY("DE", true), DENMARK("DK", true), ESTONIA("EE", true),
	SPAIN("ES", true), FINLAND("FI", true), FRANCE("FR", true),
	/**
	 * All three flags are set, so both the debtor and the originator address are mandatory.
	 */
	GREAT_BRITAIN("GB", true, true, true),
	GIBRALTAR("GI", true, true, true),
	GREECE("GR", true), CROATIA("HR", true), HUNGARY("HU", true), IRELAND("IE", true),
	ICELAND("IS", true), ITALY("IT", true), LIECHTENSTEIN("LI", true),
	LITHUANIA("LT", true), LUXEMBOURG("LU", true), LATVIA("LV", true),
	MONACO("MC", true, true), MALTA("MT", true),
	NETHERLANDS("NL", true), NORWAY("NO", true), POLAND("PL", true), PORTUGAL("PT", true),
	ROMANIA("RO", true), SWEDEN("SE", true), SLOVENIA("SI", true), SLOVAKIA("SK", true),
	SAN_MARINO("SM", true, true),

	ANDORRA("AD", true), VATICAN_CITY("VA", true),

	FAROE_ISLANDS("FO", true), GREENLAND("GL", true),

	// Countries that are only treated as SEPA countries from the given date on.
	ALBANIA("AL", true, false, false, LocalDate.of( 2025, 10, 5 )),
	/**
	 * Entries with a date are only reported once the current date is on or after that date, so the
	 * same code can be valid or not depending on the day.
	 */
	MOLDOVA("MD", true, false, false, LocalDate.of( 2025, 10, 5 )),
	MONTENEGRO("ME", true, false, false, LocalDate.of( 2025, 10, 5 )),
	NORTH_MACEDONIA("MK", true, false, false, LocalDate.of( 2025, 10, 5 )),
	// The start date can be overridden by a system property.
	SERBIA("RS", true, false, false, LocalDate.parse( System.getProperty( "bl.sepastartdate.serbia", "2026-05-01" ),
			DateTimeFormatter.ofPattern( "yyyy-MM-dd" ) ));

	/**
	 * Keyed by country code and filled once in the static block. Lookups are case sensitive, so
	 * "de" finds nothing.
	 */
	private static final HashMap<String, SepaCountry> ALL = new HashMap<>();

	static {
		for (final SepaCountry c : values()) {
			// A duplicate country code would silently replace the earlier entry here.
			ALL.put( c.countryCode, c );
		}
	}

	private final String countryCode;
	private final boolean ibanOnlyAllowed;
	private final boolean debtorAddressMandatory;
	private final boolean originatorAddressMandatory;
	private final LocalDate validAfter;
	private final Locale locale;
	private final Currency localCurrency;

	/**
	 * Returns <code>true</code> if the given country code is part of the SEPA countries, otherwise <code>false</code>. Only the local country
	 * code as defined by ISO 3166-1 is allowed.
	 * 
	 * @param countryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @return Whether the local country code is a SEPA country.
	 */
	public static boolean isSepaCountry (final String countryCode) {
		return (getSepaCountry( countryCode ) != null);
	}

	/**
	 * Returns the SEPA country for the given country code, or <code>null</code> if it is no SEPA country or not yet valid. Only the local
	 * country code as defined by ISO 3166-1 is allowed.
	 * 
	 * @param countryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @return The SEPA country or <code>null</code>.
	 */
	public static SepaCountry getSepaCountry (final String countryCode) {
		// A null code only returns null here, because HashMap accepts null keys.
		SepaCountry country = ALL.get( countryCode );
		// This is checked on every call, so a country with a start date becomes valid without a
		// restart once that date is reached.
		if (country != null && country.validAfter != null) {
			LocalDate compare = LocalDate.now();
			// On the start date itself isBefore is false, so the country already counts as valid
			// that day.
			if (compare.isBefore( country.validAfter ))
				country = null;
		}
		return country;
	}

	/**
	 * Returns the country name of a country with the given local country code. The code must be a SEPA country, otherwise the method returns
	 * <code>null</code>.
	 * 
	 * @param countryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @param locale
	 *            The locale for the country name.
	 * @return The country name or <code>null</code> if it is not a SEPA country.
	 */
	public static String getCountryName (final String countryCode, final Locale locale) {
		final SepaCountry sepaCountry = getSepaCountry( countryCode );
		return (sepaCountry != null) ? sepaCountry.getCountryName( locale ) : null;
	}

	/**
	 * Gives information about if only usage of an IBAN instead of an account and sorting code is allowed for this SEPA country. If the given country
	 * code is not valid, the method returns <code>false</code>. Only the local country code as defined by ISO 3166-1 is allowed.
	 * 
	 * @param countryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @return Whether only an IBAN is allowed.
	 */
	public static boolean isIbanOnlyAllowed (final String countryCode) {
		final SepaCountry sepaCountry = getSepaCountry( countryCode );
		return (sepaCountry != null) ? sepaCountry.isIbanOnlyAllowed() : false;
	}

	/**
	 * Gives information about if a debtor address in the direct debit file for this country is mandatory. If the given country code is not valid,
	 * the method returns <code>false</code>. Only the local country code as defined by ISO 3166-1 is allowed.
	 * 
	 * @param countryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @return Whether a debtor address in the direct debit file for this country is mandatory.
	 */
	public static boolean isDebtorAddressMandatory (final String countryCode) {
		final SepaCountry sepaCountry = getSepaCountry( countryCode );
		return (sepaCountry != null) ? sepaCountry.isDebtorAddressMandatory() : false;
	}

	/**
	 * Gives information about if an originator address in the credit transfer file for this recipient country is mandatory. If the given country
	 * code is not valid, the method returns <code>false</code>. Only the local country code as defined by ISO 3166-1 is allowed.
	 * 
	 * @param recipientCountryCode
	 *            Local country code as defined by ISO 3166-1 that should be checked.
	 * @return Whether an originator address in the credit transfer file is mandatory.
	 */
	public static boolean isOriginatorAddressMandatory (final String recipientCountryCode) {
		final SepaCountry sepaCountry = getSepaCountry( recipientCountryCode );
		return (sepaCountry != null) ? sepaCountry.isOriginatorAddressMandatory() : false;
	}

	/**
	 * The allowed country codes as a list separated by comma. Output looks like "AT (Austria), BE (Belgium), ..." including the names.
	 * 
	 * @param locale
	 *            The locale for the country name.
	 * @return A list separated by comma.
	 */
	public static String getAllowedCountries (final Locale locale) {
		final StringBuilder result = new StringBuilder();

		LocalDate now = LocalDate.now();
		for (final SepaCountry country : SepaCountry.values()) {
			// This uses the same rule as getSepaCountry, so the list matches what isSepaCountry
			// accepts on the same day.
			if (country.validAfter == null || !now.isBefore( country.validAfter )) {
				// The separator is only written before the second and later entries, so there is
				// no leading or trailing comma.
				if (result.length() > 0)
					result.append( ", " );
				result.append( country.countryCode );
				// The country name in the language of the given locale.
				final String countryName = country.locale.getDisplayCountry( locale );
				if (countryName != null)
					result.append( " (" ).append( countryName ).append( ')' );
			}
		}

		return result.toString();
	}

	/**
	 * Returns the local currency of a country/region.
	 * 
	 * @param countryCode
	 *            The ISO 3166 international two-letter country or region code
	 * @return The local currency of a country/region, or <code>null</code> if it is not in the list.
	 */
	public static Currency getCurrency (final String countryCode) {
		// Unlike getSepaCountry, this ignores the start date, so a country that is not yet valid
		// still returns its currency.
		for (final SepaCountry sepaCountry : SepaCountry.values()) {
			// The code is compared with equals on the entry's own code, so a null argument simply
			// returns null.
			if (sepaCountry.countryCode.equals( countryCode ))
				return sepaCountry.localCurrency;
		}
		return null;
	}

	private SepaCountry(final String countryCode, final boolean ibanOnlyAllowed) {
		this( countryCode, ibanOnlyAllowed, false );
	}

	private SepaCountry(final String countryCode, final boolean ibanOnlyAllowed, final boolean debtorAddressMandatory) {
		this( countryCode, ibanOnlyAllowed, debtorAddressMandatory, false );
	}

	private SepaCountry(final String countryCode, final boolean ibanOnlyAllowed, final boolean debtorAddressMandatory,
			final boolean originatorAddressMandatory) {
		this( countryCode, ibanOnlyAllowed, debtorAddressMandatory, originatorAddressMandatory, null );
	}

	private SepaCountry(final String countryCode, final boolean ibanOnlyAllowed, final boolean debtorAddressMandatory,
			final boolean originatorAddressMandatory, final LocalDate validAfter) {

		this.countryCode = countryCode;
		this.ibanOnlyAllowed = ibanOnlyAllowed;
		this.debtorAddressMandatory = debtorAddressMandatory;
		this.originatorAddressMandatory = originatorAddressMandatory;
		// The country code is also used as the language code, and display names are taken from
		// this locale.
		locale = new Locale( countryCode, countryCode );
		// This runs while the enum is being built. An exception here, for example for a code the
		// JDK has no currency for, breaks the loading of the whole enum.
		localCurrency = Currency.getInstance( locale );
		this.validAfter = validAfter;

	}

	/**
	 * Returns the local currency of this SEPA country.
	 * 
	 * @return The local currency of this SEPA country.
	 */
	public Currency getLocalCurrency () {
		return localCurrency;
	}

	/**
	 * The code of the local currency of this SEPA country. Eg. Euro code EUR for Germany.
	 * 
	 * @return The local currency code of this SEPA country.
	 */
	public String getLocalCurrencyCode () {
		return localCurrency.getCurrencyCode();
	}

	/**
	 * Gives information about if only usage of an IBAN instead of an account and sorting code is allowed for this SEPA country.
	 * 
	 * @return Whether only an IBAN is allowed.
	 */
	public boolean isIbanOnlyAllowed () {
		return ibanOnlyAllowed;
	}

	/**
	 * Gives information about if a debtor address in the direct debit file for this country is mandatory.
	 * 
	 * @return Whether a debtor address in the direct debit file for this country is mandatory.
	 */
	public boolean isDebtorAddressMandatory () {
		return debtorAddressMandatory;
	}

	/**
	 * Gives information about if an originator address in the credit transfer file for this country is mandatory.
	 * 
	 * @return Whether an originator address in the credit transfer file for this country is mandatory.
	 */
	public boolean isOriginatorAddressMandatory () {
		return originatorAddressMandatory;
	}

	/**
	 * The local country code of this SEPA country as defined by ISO 3166-1.
	 * 
	 * @return The local country code of this SEPA country.
	 */
	public String getCountryCode () {
		return countryCode;
	}

	/**
	 * The country name in the language of the given locale.
	 * 
	 * @param l
	 *            The locale for the country name.
	 * @return The country name in the language of the given locale.
	 */
	public String getCountryName (final Locale l) {
		return locale.getDisplayCountry( l );
	}

}
