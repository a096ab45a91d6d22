/*
 * Enumerates the three fee-type keys "0" to "2" and resolves a localized description for each from
 * a resource bundle named after the enum class, cached per language. getByKey maps a stored key
 * back to its constant.
 */
package de.garvovio.format.dta;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum DtazvFeeType {

    TYPE_00("0"),
    TYPE_01("1"),
    TYPE_02("2");
    
    private static final Map<String, ResourceBundle> bundles = new HashMap<>();
    
    /**
     * Returns null for a key outside "0" to "2"; the printer then shows TYPE_00's description
     * instead.
     */
    public static DtazvFeeType getByKey(final String key) {
        for (final DtazvFeeType feeType : values()) {
            if (feeType.key.equals(key)) return feeType;
        }

        return null;
    }

    private String key;

    DtazvFeeType(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    /**
     * Looks up "DtazvFeeType.<key>", for example "DtazvFeeType.1" for TYPE_01. A missing entry
     * returns "!DtazvFeeType.1!" instead of throwing.
     */
    public String getDescription(final Locale locale) {
        var bundle = bundles.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(DtazvFeeType.class.getName(), locale);
            bundles.put(locale.getLanguage(), bundle);
        }

        try {
            return bundle.getString("DtazvFeeType." + key);
        } catch (final MissingResourceException missingResourceException) {
            return "!DtazvFeeType." + key + "!";
        }
    }

}
