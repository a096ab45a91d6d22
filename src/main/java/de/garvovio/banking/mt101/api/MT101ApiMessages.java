package de.garvovio.banking.mt101.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class to load the messages of this api module.
 */
public final class MT101ApiMessages {

	/** bundles used to load the messages */
	private static Map<String, ResourceBundle> bundles = null;

	/**
	 * Get a message with the given key in the default locale.
	 */
	public static String getString(String key, Object... valueObjects) {
		return getString(Locale.getDefault(), key, valueObjects);
	}

	/**
	 * Get a message with the given key in the given locale.
	 */
	public static String getString(Locale singleLocale, String key, Object... valueObjects) {
		ResourceBundle bundle = getBundle(singleLocale);
		if (bundle != null) {
			try {
				if (valueObjects == null || valueObjects.length == 0) {
					// Without arguments the raw text is returned, so MessageFormat quoting rules
					// apply only when arguments are given.
					return bundle.getString(key);
				}
				else {
					return (new MessageFormat(bundle.getString(key), singleLocale).format(valueObjects));
				}
			}
			catch (MissingResourceException ex) {
				// ignore missing value
			}
		}
		// A missing bundle or key yields the key wrapped in '!' instead of an exception.
		return ('!' + key + '!');
	}

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle bundle = null;

		// get bundle from cached ones
		if (bundles != null) {
			// The cache is keyed by language only, so locales that differ only by country share
			// the first bundle loaded.
			bundle = bundles.get(locale.getLanguage());
			if (bundle != null) {
				return bundle;
			}
		}

		// get bundle for system-wide configured parameters
		if (bundle == null) {
			try {
				bundle = ResourceBundle.getBundle("de.garvovio.banking.mt101.api.MT101ApiMessages", locale);
			}
			catch (MissingResourceException ex) {
				// no bundle available
			}
		}

		// cache loaded bundle
		if (bundle != null) {
			if (bundles == null) {
				bundles = new HashMap<String, ResourceBundle>();
			}
			// Only successful loads are cached; a missing bundle is looked up again on every call.
			bundles.put(locale.getLanguage(), bundle);
		}

		return bundle;
	}

	private MT101ApiMessages() {
	}
}
