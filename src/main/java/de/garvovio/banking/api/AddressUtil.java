package de.garvovio.banking.api;

import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import java.util.Locale;

/**
 * Utility functions for formatting addresses.
 * 
 */
public class AddressUtil {

	/**
	 * Lazily created singleton with no synchronisation. The locale of the first getInstance call
	 * is fixed for all later callers, and later locale arguments are ignored.
	 */
	private static AddressUtil myInstance = null;
	private CountriesLoader countriesLoader;

	private AddressUtil(final Locale locale) {
		countriesLoader = CountriesLoader.getInstance(locale);
	}

	/**
	 * Returns an instance of the class.
	 * 
	 * @return The single instance.
	 */
	public static AddressUtil getInstance() {
		return getInstance(Locale.getDefault());
	}

	/**
	 * Returns an instance of the class.
	 * 
	 * @return The single instance.
	 */
	public static AddressUtil getInstance(final Locale locale) {
		if (myInstance == null) {
			myInstance = new AddressUtil(locale);
		}
		return myInstance;
	}

	/**
	 * Get the address information as a string
	 * 
	 * @param address
	 *            The address.
	 * @param displayCountry
	 *            Whether or not to display the country name.
	 * @param locale
	 *            The locale used for generating the string.
	 * 
	 * @return The address information.
	 */
	public String getAddressInfo(final AddressData address, final boolean displayCountry, final Locale locale) {
		return getAddressInfo(null, address, displayCountry, locale);
	}

	/**
	 * Get the address information as a string
	 * 
	 * @param name
	 *            The optional name for the address.
	 * @param address
	 *            The address.
	 * @param displayCountry
	 *            Whether or not to display the country name.
	 * @param locale
	 *            The locale used for generating the string.
	 * 
	 * @return The address information.
	 */
	public String getAddressInfo(final String name, final AddressData address, final boolean displayCountry, final Locale locale) {
		// The name is null-checked and trimmed, so a null name adds nothing. No separator is
		// placed between the name and the address information.
		final StringBuilder sb = new StringBuilder(StringUtils.checkNullAndTrim(name));
		if (address != null) {
			sb.append(address.getInformation(locale));
		}
		if (displayCountry && address != null) {
			final String countryCode = StringUtils.checkNullAndTrim(address.getCountry());
			// The country is skipped when the code is blank. A newline goes before it only if
			// something was already written, so a country on its own has no leading line break.
			if (countryCode.length() > 0) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				final String countryName = countriesLoader.getCountryName(countryCode);
				// Falls back to the raw code when the loader does not know the code.
				sb.append(countryName != null ? countryName : countryCode);
			}
		}
		return sb.toString();
	}

	/**
	 * Get the country name for the given country code.
	 * 
	 * @param countryCode
	 *            The two letter ISO country code.
	 * 
	 * @return The country name.
	 */
	public String getCountryName(final String countryCode) {
		final String countryName = countriesLoader.getCountryName(countryCode);
		if (countryName != null) {
			return countryName;
		}
				
		return countryCode;
	}

}
