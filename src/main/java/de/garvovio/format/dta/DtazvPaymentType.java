/*
 * Enumerates the DTAZV payment-type keys. Each is marked either as a cheque type (20 to 33) or as
 * a general type (00, 10, 15), and no constant carries both flags. getForKey maps a key string to
 * its constant. getDescription resolves a localized text from a resource bundle named after the
 * enum class, cached per language, with a "!DtazvPaymentType.<key>!" fallback when the entry is
 * absent.
 */
package de.garvovio.format.dta;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum DtazvPaymentType {

    TYPE_00("00", false, true),
    TYPE_10("10", false, true),
    TYPE_15("15", false, true),
    TYPE_20("20", true, false),
    TYPE_21("21", true, false),
    TYPE_22("22", true, false),
    TYPE_23("23", true, false),
    TYPE_30("30", true, false),
    TYPE_31("31", true, false),
    TYPE_32("32", true, false),
    TYPE_33("33", true, false);

    private final static Map<String, ResourceBundle> bundles = new HashMap<>();

    /**
     * Keys are two-digit strings, so "10" finds TYPE_10. The "0" that Byte.toString gives for a
     * zero byte matches nothing and returns null, and the printer then shows TYPE_00's
     * description.
     */
    public static DtazvPaymentType getForKey(final String key) {
        for (var paymentType : values()) {
            if (paymentType.key.equals(key)) return paymentType;
        }

        return null;
    }
    
    private final String key;
    private final boolean chequeType;
    private final boolean general;

    DtazvPaymentType(final String key, final boolean chequeType, final boolean general) {
        this.key = key;
        this.chequeType = chequeType;
        this.general = general;
    }

    public String getKey() {
        return key;
    }

    public boolean isChequeType() {
        return chequeType;
    }

    public boolean isGeneral() {
        return general;
    }

    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    /**
     * The bundle cache is keyed by language only, so locales that differ just by country share the
     * first bundle loaded.
     */
    public String getDescription(final Locale locale) {
        var bundle = bundles.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(DtazvPaymentType.class.getName(), locale);
            bundles.put(locale.getLanguage(), bundle);
        }

        try {
            return bundle.getString("DtazvPaymentType." + key);
        } catch (final MissingResourceException missingResourceException) {
            return "!DtazvPaymentType." + key + "!";
        }
    }

}
