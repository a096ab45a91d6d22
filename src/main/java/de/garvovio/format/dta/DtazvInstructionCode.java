/*
 * Lists the instruction codes a transaction can carry, each with its string key and a flag telling
 * whether the code applies to EUE payments. Localized descriptions come from a resource bundle
 * named after the enum class, cached per language, with a "!DtazvInstructionCode.<key>!" fallback
 * when an entry is absent.
 */
package de.garvovio.format.dta;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum DtazvInstructionCode {

    /**
     * Codes 0, 10, 11 and 12 are flagged for EUE use; 2, 4, 6, 7 and 9 are not.
     */
    TYPE_00("0", true),
    TYPE_02("2", false),
    TYPE_04("4", false),
    TYPE_06("6", false),
    TYPE_07("7", false),
    TYPE_09("9", false),
    TYPE_10("10", true),
    TYPE_11("11", true),
    TYPE_12("12", true);

    
    private static final Map<String, ResourceBundle> bundles = new HashMap<>();

    /**
     * Keys are unpadded digits that match Byte.toString output, so a byte of 10 finds TYPE_10 and
     * any other value returns null.
     */
    public static DtazvInstructionCode getByKey(final String key) {
        for (final DtazvInstructionCode instructionCode : values()) {
            if (instructionCode.key.equals(key)) return instructionCode;
        }

        return null;
    }

    private String key;
    private boolean usedForEue;

    DtazvInstructionCode(final String key, final boolean usedForEue) {
        this.key = key;
        this.usedForEue = usedForEue;
    }

    public String getKey() {
        return key;
    }

    public boolean isUsedForEue() {
        return usedForEue;
    }

    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    public String getDescription(final Locale locale) {
        var bundle = bundles.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(DtazvInstructionCode.class.getName(), locale);
            bundles.put(locale.getLanguage(), bundle);
        }

        try {
            return bundle.getString("DtazvInstructionCode." + key);
        } catch (final MissingResourceException missingResourceException) {
            return "!DtazvInstructionCode." + key + "!";
        }
    }
}
