/*
 * Maps the numeric federal-state keys found in DTAZV data to enum constants and resolves their
 * display names from a resource bundle named after the enum class. getByKey turns a stored key
 * back into a constant. getName looks up "DtazvFederalState.<key>" in a bundle cached per
 * language. sortedValues uses those names to build a locale-ordered list that keeps EMPTY in
 * front.
 */
package de.garvovio.format.dta;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum DtazvFederalState {


    /**
     * EMPTY carries key "0". sortedValues keeps it first instead of sorting it by name.
     */
    EMPTY("0"),
    BE("1"),
    BY("11"),
    HE("12"),
    BW("13"),
    HB("14"),
    NI("21"),
    NW("22"),
    SH("23"),
    HH("24"),
    RP("31"),
    SL("32"),
    MV("41"),
    BB("42"),
    ST("43"),
    SN("44"),
    TH("45");

    /**
     * Bundles are cached by language code only, so two locales with the same language but
     * different countries share whichever bundle was loaded first.
     */
    private static final Map<String, ResourceBundle> BUNDLES = new HashMap<>();

    /**
     * Linear search over values(). An unknown or null key yields null, because equals(null) is
     * false.
     */
    public static DtazvFederalState getByKey(String key) {
        for (DtazvFederalState state : values()) {
            if (state.getKey()
                     .equals(key)) return state;
        }

        return null;
    }

    public static DtazvFederalState[] sortedValues(final Locale locale) {
        List<DtazvFederalState> states = new ArrayList<>();

        for (var i = 0; i < values().length; i++) {
            if (values()[i] == EMPTY) continue;
            states.add(values()[i]);
        }

        // Tertiary strength makes differences in accents and case count when names are compared.
        var c = Collator.getInstance(locale);
        c.setStrength(Collator.TERTIARY);

        Collections.sort(states, new Comparator<DtazvFederalState>() {
            @Override
            public int compare(DtazvFederalState o1, DtazvFederalState o2) {
                return c.compare(o1.getName(locale), o2.getName(locale));
            }
        });

        // The array is sized to all constants, so EMPTY plus the 16 sorted states fill exactly 17
        // slots.
        var result = new DtazvFederalState[values().length];

        var index = 0;
        result[index++] = EMPTY;

        for (DtazvFederalState state : states) {
            result[index++] = state;
        }

        return result;
    }

    private final String key;

    private DtazvFederalState(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return getName(Locale.getDefault());
    }

    public String getName(final Locale locale) {
        var bundle = BUNDLES.get(locale.getLanguage());
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(DtazvFederalState.class.getName(), locale);
            BUNDLES.put(locale.getLanguage(), bundle);
        }

        try {
            return bundle.getString("DtazvFederalState." + key);
        } catch (final MissingResourceException missingResourceException) {
            return "!DtazvFederalState." + key + "!";
        }
    }

}
