/*
 * Resolves localized message strings from the SepaApiMessages resource bundle and formats them
 * with MessageFormat when arguments are given. getString loads the bundle through getBundle, which
 * caches bundles per language in a static map created on first use.
 */
package de.garvovio.banking.sepa.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class SepaApiMessages {

    private static Map<String, ResourceBundle> bundles;

    public static String getString(String key, Object... arguments) {
	return getString(Locale.getDefault(), key, arguments);
    }

    public static String getString(Locale locale, String key, Object... arguments) {
	ResourceBundle bundle = getBundle(locale);
	if (bundle != null) {
	    try {
		// Without arguments the raw bundle text is returned, so MessageFormat quoting and
		// placeholders are not processed.
		if (arguments == null || arguments.length == 0) {
		    return bundle.getString(key);
		} else {
		    return new MessageFormat(bundle.getString(key), locale).format(arguments);
		}
	    } catch (MissingResourceException e) {
		// do nothing
	    }
	}

	// A missing bundle or key gives the key wrapped in exclamation marks, e.g. "!foo!" for key
	// "foo".
	return '!' + key + '!';
    }

    private static ResourceBundle getBundle(Locale locale) {
	ResourceBundle bundle = null;

	if (bundles != null) {
	    // get bundle from cache
	    bundle = bundles.get(locale.getLanguage());
	    if (bundle != null) {
		return bundle;
	    }
	}

	// bundle not in cache -> get from resource bundle
	if (bundle == null) {
	    try {
		bundle = ResourceBundle.getBundle("de.garvovio.banking.sepa.api.SepaApiMessages", locale);
	    } catch (MissingResourceException e) {
		return null;
	    }
	}

	// add to bundle cache
	if (bundle != null) {
	    if (bundles == null) {
		bundles = new HashMap<>();
	    }
	    bundles.put(locale.getLanguage(), bundle);
	}

	return bundle;
    }

    private SepaApiMessages() {
    }
}
