package de.garvovio.banking.api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.Collator;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Loads a map of all countries with their display names for a language.
 * Entries of an optional countries.properties file in the workspace override the default values.
 **/
public final class CountriesLoader {

    /**
     * Cache of one loader per language code, so two locales that share a language (de_DE and
     * de_CH) share one instance and one sort order.
     */
    private static final Map<String, CountriesLoader> COUNTRIES_LOADERS = new HashMap<>();
    private static final Map<String, String> USER_COUNTRIES = new HashMap<>();
    private static long countriesPropertiesLastModified = 0;

    /**
     *
     * @param locale
     * @return CountriesLoader to handle the {@link Map} of countries
     */
    public static CountriesLoader getInstance(Locale locale) {
        // Runs on every call so that edits to the workspace file reach all existing loaders before
        // one is returned.
        checkForCountriesProperties(Util.WORKSPACEDIR);
        CountriesLoader ret = COUNTRIES_LOADERS.get(locale.getLanguage());
        if (ret == null) {
            ret = new CountriesLoader(locale);
            COUNTRIES_LOADERS.put(locale.getLanguage(), ret);
        }
        return ret;
    }

    private static void checkForCountriesProperties(File workspaceDir) {

        // Looks for payments/countries.properties under the workspace directory; keys are country
        // codes, values are display names.
        File countriesPropertiesFile = new File(new File(workspaceDir, "payments"), "countries.properties");
        // Properties in the countries.properties file override the default library values. If there is no such file, do nothing.
        if (countriesPropertiesFile.exists() && countriesPropertiesLastModified < countriesPropertiesFile.lastModified()) {


            // Only reloads when the file is newer than the last load; a file that gets deleted
            // leaves the earlier overrides in place.
            InputStream propsInputStream = null;
            Properties countriesProperties = new Properties();

            try {
                propsInputStream = Files.newInputStream(countriesPropertiesFile.toPath());
                countriesProperties.load(propsInputStream);
            } catch (IOException e) {
                // A read failure propagates unchecked out of getInstance, and the timestamp stays
                // old, so the next call tries again.
                throw new RuntimeException(e);
            } finally {
                if (propsInputStream != null) {
                    try {
                        propsInputStream.close();
                    } catch (IOException e) {
                        // do nothing
                    }
                }
            }

            // put countries into the Map
            USER_COUNTRIES.clear();
            // Only String keys are copied; an empty file clears every earlier override.
            for (Object key : countriesProperties.keySet()) {
                if (key instanceof String countryCode) {
                    USER_COUNTRIES.put(countryCode, countriesProperties.getProperty(countryCode));
                }
            }

            // reload all country loaders
            for (String key : COUNTRIES_LOADERS.keySet()) {
                // Rebuilds every cached loader so its overrides and sorted arrays match the new
                // file.
                COUNTRIES_LOADERS.get(key).reloadCountries();
            }

            // Stored only after a successful load; a file with an older or equal timestamp is not
            // read again.
            countriesPropertiesLastModified = countriesPropertiesFile.lastModified();
        }



    }

    /**
     * Country code to display name, filled by reloadCountries in three layers, with later layers
     * winning.
     */
    private final Map<String, String> countries = new HashMap<>();
    private final Locale locale;

    /**
     * Computed lazily and reset to null by reloadCountries; the same array instance goes to every
     * caller.
     */
    private String[] sortedCountryCodes;
    private String[] sortedCountryNames;

    /**
     * Create an instance of {@link CountriesLoader} and load
     * the attached Properties for the given locale.
     *
     * @param locale
     */
    private CountriesLoader(Locale locale) {
        this.locale = locale;
        reloadCountries();
    }

    /**
     * Returns the user visible names of all countries as a sorted array
     *
     * @return Array with all country names
     */
    public String[] getCountryNames() {
        // Follows the order of getCountryCodes, so index i here and there refers to the same
        // country.
        if (sortedCountryNames == null) {
            sortedCountryNames = new String[countries.size()];
            int index = 0;
            for (String countryCode : getCountryCodes()) {
                sortedCountryNames[index++] = countries.get(countryCode);
            }
        }
        return sortedCountryNames;
    }

    /**
     * Returns the country codes (e.g. ISO 3166: Switzerland = CH / Germany = DE),
     * sorted by their country names
     *
     * @return String[] Country codes
     */
    public String[] getCountryCodes() {
        if (sortedCountryCodes == null) {
            sortedCountryCodes = new String[countries.size()];
            int index = 0;
            for (String countryCode : countries.keySet()) {
                sortedCountryCodes[index++] = countryCode;
            }
            // Sorts by the locale's collation instead of raw code points, so accented names sort
            // where readers expect them.
            final Collator collator = Collator.getInstance(locale);
            collator.setStrength(Collator.TERTIARY);
            Arrays.sort(sortedCountryCodes, (o1, o2) -> collator.compare(countries.get(o1), countries.get(o2)));
        }
        return sortedCountryCodes;
    }

    /**
     * Return the country name for the given country code
     *
     * @param code
     */
    public String getCountryName(String code) {
        return countries.get(code);
    }

    /**
     * Returns the the index of the given {@link String} in the sorted array of country codes
     *
     * @param code
     * @return int -1 if the String was not found
     */
    public int getIndexForCountry(String code) {
        // Linear search, -1 for an unknown or null code; the index is valid only until the next
        // reload.
        for (int i = 0; i < getCountryCodes().length; i++) {
            if (getCountryCodes()[i].equals(code)) {return i;}
        }
        return -1;
    }

    /**
     * Returns the the index of the given {@link String} in the sorted array of country names
     *
     * @param countryName
     * @return int -1 if the String was not found
     */
    public int getIndexForCountryName(String countryName) {
        for (int i = 0; i < getCountryNames().length; i++) {
            if (getCountryNames()[i].equals(countryName)) {return i;}
        }
        return -1;
    }

    private void reloadCountries() {
        countries.clear();
        sortedCountryCodes = null;
        sortedCountryNames = null;
        // country codes correspond to country names
        for (String countryCode : Locale.getISOCountries()) {
            // Only the region part matters for getDisplayCountry; the language part is never used.
            Locale l = new Locale(countryCode, countryCode);
            countries.put(countryCode, l.getDisplayCountry(locale));
        }

        // Bundle base name is this package plus the class name; each key's text after its last dot
        // is the country code, so "x.DE" overrides DE.
        String className = CountriesLoader.class.getPackage().getName() + "." + this.getClass().getSimpleName();
        ResourceBundle bundle = ResourceBundle.getBundle(className, locale);
        Enumeration<String> keysEnum = bundle.getKeys();
        while (keysEnum.hasMoreElements()) {
            String bundleKey = keysEnum.nextElement();
            int dotIndex = bundleKey.lastIndexOf('.');
            // Skips keys with no dot or with a trailing dot, so no empty code is ever stored.
            if (dotIndex >= 0 && dotIndex < bundleKey.length() - 1) {
                countries.put(bundleKey.substring(dotIndex + 1), bundle.getString(bundleKey));
            }
        }

        // override, if necessary
        countries.putAll(USER_COUNTRIES);
    }
}
