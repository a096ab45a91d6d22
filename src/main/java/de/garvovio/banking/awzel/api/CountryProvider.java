/*
 * Loads the countries resource bundle for one locale into a code-to-name map on first use, and
 * builds display labels of the form "code - name" from that map. The reverse lookups scan the map
 * and rebuild every label, so a label resolves to its code or name only if it matches exactly what
 * getCountryLabel produces.
 */
package de.garvovio.banking.awzel.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Provides country labels and names read from the countries resource bundle.
 */
public final class CountryProvider {

	// Fields ***************************************************************************************

	private final Locale locale;

	private Map<String, String> countries;

	// Constructors *********************************************************************************

	/**
	 * Constructor with the locale used to load the country names.
	 */
	public CountryProvider(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Builds one label per bundle key and sorts them alphabetically by the whole label string,
	 * which starts with the code.
	 */
	public List<String> getCountryLabels() {
		final List<String> result = new ArrayList<>();
		for (String key : getCountries().keySet()) {
			result.add(getCountryLabel(key));
		}

        Collections.sort(result);
        return new ArrayList<String>(result);
	}

	public String getCountryLabel(String countryCode) {
		// A null code gives an empty string, and a code unknown to the bundle gives only the code
		// and the separator.
		StringBuilder result = new StringBuilder();
		if (countryCode != null) {
			result.append(countryCode).append(" - ");
			String countryName = getCountries().get(countryCode);
			if (countryName != null) {
				// Names longer than 45 characters are cut to their first 45 and followed by an
				// ellipsis character, so a 50-character name yields 45 characters plus the
				// ellipsis. A reverse lookup must pass that truncated label.
				if (countryName.length() > 45) {
					result.append(countryName.substring(0, 45)).append('\u2026');
				} else {
					result.append(countryName);
				}
			}
		}

		return result.toString();
	}

	public String getISOCountryCode(String countryLabel) {
		if (countryLabel != null) {
			for (String key : getCountries().keySet()) {
				if (getCountryLabel(key).equals(countryLabel)) {
					return key;
				}
			}
		}

		return null;
	}

    /**
     * 	Return Country name by ISO Code
     */
	public String getCountryNameByISOCode(String countryISOCode){
        if (countryISOCode == null){
            return null;
        }else{
            return getCountries().get(countryISOCode);
        }
    }

	public String getCountryName(String countryLabel) {
		if (countryLabel != null) {
			for (String key : getCountries().keySet()) {
				if (getCountryLabel(key).equals(countryLabel)) {
					return getCountries().get(key);
				}
			}
		}

		return null;
	}

	private Map<String, String> getCountries() {
		// The map is filled once on the first call and then reused for every lookup.
		if (countries == null) {
			countries = new HashMap<>();
			ResourceBundle countryBundle = ResourceBundle.getBundle("de.garvovio.banking.awzel.api.countries", locale);
			Set<String> countryKeys = countryBundle.keySet();
			for (String countryKey : countryKeys) {
				countries.put(countryKey, countryBundle.getString(countryKey));
			}
		}

		return countries;
	}
}
