package de.garvovio.banking.payments.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Util class for showing banking messages in local
 */
public final class PaymentApiMessages {

    /** The resource bundle cache */
    private static Map<String, ResourceBundle> boundles;

    /**
     * @param key the key of the message
     * @param args the arguments to format the message
     * @return the title
     * @see java.text.MessageFormat
     */
    public static String getString(final String key, final Object... args) {
        return getString(Locale.getDefault(), key, args);
    }

    /**
     * @param locale the locale
     * @param key the key of the message
     * @param args the arguments to format the message
     * @return the title
     * @see java.text.MessageFormat
     */
    public static String getString(final Locale locale, final String key, final Object... args) {
        // Messages are looked up per locale; if no bundle or key is found the key is returned
        // framed by exclamation marks.
        final ResourceBundle bundle = getBundle(locale);
        if (bundle != null) {
            try {
                // Without arguments the text is returned unformatted, so apostrophes and braces
                // are not treated as MessageFormat syntax.
                if (args == null || args.length == 0) {
                    return bundle.getString(key);
                }
                return new MessageFormat(bundle.getString(key), locale).format(args);
            } catch (final MissingResourceException mre) {
                // Nothing found
            }
        }
        return "!" + key + "!";
    }

    /**
     * @param locale the locale
     * @return the resource bundle for the locale
     */
    private static ResourceBundle getBundle(final Locale locale) {
        ResourceBundle bundle = null;
        if (boundles != null) {
            // The cache is keyed by language only, so locales differing only in country share the
            // first bundle loaded.
            bundle = boundles.get(locale.getLanguage());
            if (bundle != null) {
                return bundle;
            }
        }
        // Creating resource bundle for the locale
        if (bundle == null) {
            try {
                bundle = ResourceBundle.getBundle("de.garvovio.banking.payments.api.PaymentApiMessages", locale);
            } catch (final MissingResourceException mre) {
                // A missing bundle is not cached, so it is searched again on every call.
                return null;
            }
        }
        if (bundle != null) {
            // The cache is created lazily and is a plain HashMap with no synchronisation.
            if (boundles == null) {
                boundles = new HashMap<String, ResourceBundle>();
            }
            boundles.put(locale.getLanguage(), bundle);
        }
        return bundle;
    }

    /**
     * Private constructor
     */
    private PaymentApiMessages() {
    }
}
