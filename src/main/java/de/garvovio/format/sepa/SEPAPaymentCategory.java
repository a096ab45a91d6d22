package de.garvovio.format.sepa;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * PaymentCategory for SEPA credit transfers
 *
 */
public class SEPAPaymentCategory {
    private static final Map<Locale, ResourceBundle> bundles = new HashMap<>();

    /**
     * Not final because addProprietaryValues replaces it with a merged, sorted copy.
     */
    private static String[] PAYMENT_CATEGORIES = {
            "BONU", "CASH", "CBLK", "CCRD", "CGWV", "CIPC", "CONC", "CORT", "CTDF", "DCRD", "DIVI",
            "DVPM", "EPAY", "FCDT", "FCIN", "FCOL", "GOVT", "GP2P", "HEDG", "ICCP", "IDCP", "INTC",
            "INTE", "LBOX", "LOAN", "MP2B", "MP2P", "OTHR", "PENS", "RPRE", "RRCT", "RVPM", "SALA",
            "SAVG", "SECU", "SSBE", "SUPP", "SWEP", "TAXS", "TOPG", "TRAD", "TREA", "VATX", "VOST",
            "WHLD", "ZABA"};


    private static String[] PAYMENT_CATEGORIES_WITHOUT_SALARIES;
    private static String[] URGENT_PAYMENT_CATEGORIES = {"BONU", "CORT", "INTC", "PENS", "SALA"};
    private static String[] URGENT_PAYMENT_CATEGORIES_WITHOUT_SALARIES;

    private static final Map<String, String> ADDITIONAL_CATEGORIES = new HashMap<>();

    static {
        // Built from the initial lists, so the salary-free arrays never contain BONU, PENS or SALA
        // unless a proprietary file adds them back.
        List<String> tmp = new ArrayList<>(Arrays.asList(PAYMENT_CATEGORIES));
        // List.remove(Object) drops only the first match, which is enough because each code
        // appears once.
        tmp.remove("BONU");
        tmp.remove("PENS");
        tmp.remove("SALA");
        PAYMENT_CATEGORIES_WITHOUT_SALARIES = tmp.toArray(new String[]{});
        tmp = new ArrayList<>(Arrays.asList(URGENT_PAYMENT_CATEGORIES));
        tmp.remove("BONU");
        tmp.remove("PENS");
        tmp.remove("SALA");
        URGENT_PAYMENT_CATEGORIES_WITHOUT_SALARIES = tmp.toArray(new String[]{});
    }

    /**
     * Adds proprietary SEPA category codes.
     *
     * @param path instance corresponding to file containing the code-value pairs
     * @throws IOException if I/O operations fail
     */
    public static void addProprietaryValues(Path path) throws IOException {
        // A missing path or a directory is silently ignored rather than raising an IOException.
        if (path.toFile().isFile()) {
            Properties properties = new Properties();
            try (InputStream in = Files.newInputStream(path)) {
                properties.load(in);
            }
            addProprietaryValues(properties);
        }
    }

    /**
     * Adds proprietary SEPA codes.
     *
     * @param properties instance containing maybe code-value pairs
     */
    public static void addProprietaryValues(Properties properties) {
        // Each call merges into the map, so a key loaded twice keeps the value from the latest
        // call.
        for (String key : properties.stringPropertyNames()) {
            ADDITIONAL_CATEGORIES.put(key, properties.getProperty(key));
        }
        // All four arrays are rebuilt from their current content plus every key in the map, so a
        // second call adds earlier keys again as duplicates. Arrays returned before this call keep
        // their old content.
        PAYMENT_CATEGORIES = addAdditionalCategoriesToStringArray(PAYMENT_CATEGORIES);
        PAYMENT_CATEGORIES_WITHOUT_SALARIES = addAdditionalCategoriesToStringArray(PAYMENT_CATEGORIES_WITHOUT_SALARIES);

        // Proprietary codes are also added to the urgent arrays, so they count as urgent
        // categories.
        URGENT_PAYMENT_CATEGORIES = addAdditionalCategoriesToStringArray(URGENT_PAYMENT_CATEGORIES);
        URGENT_PAYMENT_CATEGORIES_WITHOUT_SALARIES = addAdditionalCategoriesToStringArray(URGENT_PAYMENT_CATEGORIES_WITHOUT_SALARIES);
    }

    /**
     * @param old   the previous value
     * @return newly created list containing both, previous and additional categories, in ascending order
     */
    private static String[] addAdditionalCategoriesToStringArray(String[] old) {
        List<String> l = new ArrayList<>(Arrays.asList(old));
        l.addAll(ADDITIONAL_CATEGORIES.keySet());
        // Sorting here makes the built-in codes and the added codes appear in one ascending order.
        Collections.sort(l);
        return l.toArray(new String[]{});
    }

    /**
     * @return Returns the paymentCategories.
     * @param withSalaries Flag, that determines whether "BONU", "SALA" and "PENS" payment categories should be included.
     */
    public static String[] getPaymentCategories(boolean withSalaries) {
        // The internal array is returned directly, so a caller that writes into it changes the
        // result for every later caller.
        if (withSalaries) {
            return PAYMENT_CATEGORIES;
        } else {
            return PAYMENT_CATEGORIES_WITHOUT_SALARIES;
        }
    }

    /**
     * @return Returns the urgentPaymentCategories without salaries.
     * @deprecated Use getUrgentPaymentCategories (boolean withSalaries).
     */
    @Deprecated
    public static String[] getUrgentPaymentCategories() {
        return getUrgentPaymentCategories(false);
    }

    /**
     * @return Returns the urgentPaymentCategories.
     */
    public static String[] getUrgentPaymentCategories(boolean withSalaries) {
        if (withSalaries) {
            return URGENT_PAYMENT_CATEGORIES;
        } else {
            return URGENT_PAYMENT_CATEGORIES_WITHOUT_SALARIES;
        }
    }

    private static final String[] ING_PAYMENT_CATEGORIES = {"INTC", "TREA"};

    /**
     * @return Returns the iNGPaymentCategories.
     */
    public static String[] getINGPaymentCategories() {
        return ING_PAYMENT_CATEGORIES;
    }

    /**
     * Method returns, whether the paymentCategory is proprietary (i.e. not among the known payment categories).
     *
     * @param paymentCategory PaymentCategory code
     * @return True, if paymentCategory is not among the known payment categories.
     */
    public static boolean isProprietary(String paymentCategory) {
        // After addProprietaryValues, added codes are in PAYMENT_CATEGORIES, so this returns false
        // for them too.
        for (String category : PAYMENT_CATEGORIES) {
            // A null code matches no entry and counts as proprietary.
            if (category.equals(paymentCategory)) return false;
        }
        return true;
    }

    private static final String[] PAYMENT_CATEGORIES_WITHOUT_UNSTRUCTURED_PURPOSE = {"INTE", "FCOL", "FCIN"};

    /**
     * Method returns, whether an unstructured purpose can be used with a payment category
     *
     * @param paymentCategory PaymentCategory code
     * @return True, if an unstructured purpose can be used
     */
    public static boolean allowsUnstructuredPurpose(String paymentCategory) {
        // A null code matches nothing, so it is reported as allowing an unstructured purpose.
        for (String category : PAYMENT_CATEGORIES_WITHOUT_UNSTRUCTURED_PURPOSE) {
            if (category.equals(paymentCategory)) return false;
        }
        return true;
    }

    /**
     * Method returns a description for a given category code
     * in the current locale.
     *
     * @param paymentCategory Payment category code
     * @return The descriptive text
     */
    public static String getDescription(String paymentCategory) {
        return getDescription(paymentCategory, Locale.getDefault());
    }

    /**
     * Method returns a description for a given category code
     * in the given locale.
     *
     * @param paymentCategory Payment category code
     * @param locale          Desired locale
     * @return The descriptive text
     */
    public static String getDescription(String paymentCategory, Locale locale) {
        if (paymentCategory != null) {
            // Maybe proprietary code
            if (ADDITIONAL_CATEGORIES.containsKey(paymentCategory)) {
                return ADDITIONAL_CATEGORIES.get(paymentCategory);
            } else {
                // No, so get localized description.
                try {
                    return getBundle(locale).getString(paymentCategory);
                } catch (MissingResourceException e) {
                    // Unknown codes give null instead of an exception, so callers must handle a
                    // missing description.
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * The cache is a plain HashMap with no synchronization, so concurrent first lookups for one
     * locale may each load the bundle.
     */
    private static ResourceBundle getBundle(Locale locale) {
        ResourceBundle result = bundles.get(locale);
        if (result == null) {
            result = ResourceBundle.getBundle("de.garvovio.format.sepa.SEPAPaymentCategory", locale);
            bundles.put(locale, result);
        }
        return result;
    }
}
