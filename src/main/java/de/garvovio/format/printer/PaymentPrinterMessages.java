/*
 * Resolves localized printer texts from the PaymentPrinterMessages resource bundle and fills in
 * arguments with MessageFormat. getString loads the bundle through getBundle, which caches one
 * bundle per language. When the bundle or the key is missing, it falls back to the key wrapped in
 * exclamation marks.
 */
package de.garvovio.format.printer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class PaymentPrinterMessages {
    /**
     * Created on the first successful load and keyed only by language, so locales that differ only
     * by country share whichever bundle was loaded first.
     */
    private static Map<String, ResourceBundle> bundles;

    public static String getString(String key, Object... params) {
    	return getString(Locale.getDefault(), key, params);
    }

    public static String getString(Locale locale, String key, Object... params) {
        ResourceBundle rb = getBundle(locale);
        if (rb != null) {
            try {
                // Without arguments the text is returned as stored, so MessageFormat does not
                // process any quotes or braces in it.
                if ((params == null) || (params.length == 0)) {
                    return rb.getString(key);
                }
                return new MessageFormat(rb.getString(key), locale).format(params);
            } catch (MissingResourceException ex) {
            }
        }
        // For example, a missing key "PaymentPrinter.name" prints as "!PaymentPrinter.name!", so
        // gaps show in the output instead of failing.
        return "!" + key + "!";
    }

    private static ResourceBundle getBundle(Locale loc) {
        ResourceBundle rb = null;
        if (bundles != null) {
            rb = bundles.get(loc.getLanguage());
            if (rb != null) {
                return rb;
            }
        }
        if(rb == null) {
           try {
               rb = ResourceBundle.getBundle("de.garvovio.format.printer.PaymentPrinterMessages", loc);
           } catch (MissingResourceException ex) {
               // A missing bundle is not cached, so the next call tries to load it again.
               return null;
           }
        }
        if(rb != null) {
        	if (bundles == null) {
        	    bundles = new HashMap<String, ResourceBundle>();
        	}
        	bundles.put(loc.getLanguage(), rb);
        }
        return rb;
    }

    private PaymentPrinterMessages() {
    }

}
