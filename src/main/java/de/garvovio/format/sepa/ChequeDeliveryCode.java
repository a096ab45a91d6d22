/*
 * Enumerates cheque delivery codes and supplies localized descriptions from the resource bundle of
 * the same qualified name. Bundles are cached per language in BUNDLES, so later lookups for that
 * language reuse the bundle loaded first. The static getDescription turns a raw code string into
 * its description, or returns the string unchanged when it cannot.
 */
package de.garvovio.format.sepa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum ChequeDeliveryCode {

    MLDB, MLCD, MLFA, CRDB, CRCD, CRFA, PUDB, PUCD, PUFA, RGDB, RGCD, RGFA;

    private static final Map<String, ResourceBundle> BUNDLES = new HashMap<String, ResourceBundle>();

    /**
     * Linear scan that returns null for an unknown or null name, where valueOf would throw.
     */
    public static ChequeDeliveryCode getByName(String name) {
        for (ChequeDeliveryCode sequenceType : ChequeDeliveryCode.values()) {
            if (sequenceType.name().equals(name)) {
                return sequenceType;
            }
        }
        return null;
    }

    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    public String getDescription(Locale locale) {
        // The key is the language alone, so locales such as de_DE and de_AT share whichever bundle
        // was loaded first.
        ResourceBundle bundle = BUNDLES.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.ChequeDeliveryCode", locale);
            BUNDLES.put(locale.getLanguage(), bundle);
        }
        try {
            return bundle.getString("ChequeDeliveryCode." + name());
        } catch (MissingResourceException e) {
            // A missing key yields marker text such as "!ChequeDeliveryCode.MLDB!" instead of an
            // exception.
            return "!ChequeDeliveryCode." + name() + "!";
        }
    }

    public static String getDescription(Locale locale, String name) {
        if (name != null) {
            try {
                ChequeDeliveryCode code = ChequeDeliveryCode.valueOf(name);
                if (code == null) {
                    return name;
                } else {
                    if (locale != null) {
                        return code.getDescription(locale);
                    } else {
                        return code.getDescription();
                    }
                }
            } catch (Exception e) {
                // valueOf throws for an unknown name, and a failing bundle load also lands here,
                // so for example "XXXX" comes back as "XXXX".
                return name;
            }
        }
        // A null name gives null.
        return null;
    }

}
