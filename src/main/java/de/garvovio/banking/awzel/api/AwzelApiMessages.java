/*
 * Looks up localized texts in this package's AwzelApiMessages bundle and caches each loaded bundle
 * by language code in a lazily created map. A missing bundle or key yields the key wrapped in
 * exclamation marks instead of an exception.
 */
package de.garvovio.banking.awzel.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Central Access point for resource values which are located in the same package as this class.
 *
 */
public final class AwzelApiMessages {

	/**
	 * Keyed by language only, so for example de_DE and de_AT share whichever bundle was loaded
	 * first.
	 */
	private static Map<String, ResourceBundle> bundles;

	public static String getString(String key, Object... args) {
		return getString(Locale.getDefault(), key, args);
	}

	public static String getString(Locale locale, String key, Object... args) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) {
			try {
				if (args == null || args.length == 0) {
					return bundle.getString(key);
				} else {
					// MessageFormat fills placeholders such as {0} from args. The no-args path
					// returns the raw text.
					return new MessageFormat(bundle.getString(key), locale).format(args);
				}
			} catch (MissingResourceException e) {
				// swallow, forward
			}
		}
		// For example, an unknown key "x" returns "!x!".
		return '!' + key + '!';
	}

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle bundle = null;
		if (bundles != null) {
			bundle = bundles.get(locale.getLanguage());
			if (bundle != null) {
				return bundle;
			}
		}

		if (bundle == null) {
			try {
				bundle = ResourceBundle.getBundle("de.garvovio.banking.awzel.api.AwzelApiMessages", locale); //$NON-NLS-1$
			} catch (MissingResourceException ex) {
				// A failed load is not cached, so later calls try again.
				return null;
			}
		}

		if (bundle != null) {
			if (bundles == null) {
				bundles = new HashMap<String, ResourceBundle>();
			}
			bundles.put(locale.getLanguage(), bundle);
		}

		return bundle;
	}

	private AwzelApiMessages() {
	}
}
