/*
 * Enumerates cheque types and supplies localized descriptions from the resource bundle of the same
 * qualified name, cached per language. The static variant turns a raw string into a description
 * and falls back to the input when it cannot.
 */
package de.garvovio.format.sepa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum ChequeType {
    BCHQ, CCCH, CCHQ, DRFT, ELDR;

    private static final Map<String, ResourceBundle> BUNDLES = new HashMap<String, ResourceBundle>();

    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    public String getDescription(Locale locale) {
        // Cached by language only, so all locales with the same language reuse the first bundle
        // loaded.
        ResourceBundle bundle = BUNDLES.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.ChequeType", locale);
            BUNDLES.put(locale.getLanguage(), bundle);
        }
        try {
            return bundle.getString("ChequeType." + name());
        } catch (MissingResourceException e) {
            // A missing key gives marker text, for example "!ChequeType.DRFT!".
            return "!ChequeType." + name() + "!";
        }
    }

    public static String getDescription(Locale locale, String name) {
        if (name != null) {
            try {
                ChequeType type = ChequeType.valueOf(name);
                if (type == null) {
                    return name;
                } else if (locale != null) {
                    return type.getDescription(locale);
                } else {
                    return type.getDescription();
                }
            } catch (Exception e) {
                // An unknown name such as "ABCD" makes valueOf throw and comes back unchanged; a
                // null name skips this block and yields null.
                return name;
            }
        }
        return null;
    }
}
