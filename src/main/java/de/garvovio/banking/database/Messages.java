/*
 * Looks up texts in the database messages resource bundle for a locale and fills their
 * placeholders with MessageFormat.
 */
package de.garvovio.banking.database;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("de.garvovio.banking.database.messages");
	
	private Messages() {}
	
	public static String getString(final String key, final Object... args) {
		return getString(Locale.getDefault(), key, args);
	}

	public static String getString(final Locale locale, final String key, final Object... params) {
		String result;
		// Locales that share the default locale's language use the bundle loaded once at class
		// load, so a country variant of the default language never gets its own bundle; other
		// languages load a bundle on each call.
		if (locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
			try {
				result = BUNDLE.getString(key);
			} catch(MissingResourceException e) {
				// A missing key yields the key between exclamation marks, e.g. "!foo!", instead of
				// an exception.
				result = '!' + key + '!';
			}
		} else {
			try {
				final ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.banking.database.messages", locale);
				result = bundle.getString(key);
			} catch(MissingResourceException e) {
				// A missing bundle for the locale also lands in this catch and yields the marked
				// key.
				result = '!' + key + '!';
			}
		}
		// Formatting runs only when arguments are given, so without them quotes and braces in the
		// text come back untouched; e.g. "{0} rows" with 3 gives "3 rows".
		if (params != null && params.length > 0) {
			return new MessageFormat(result, locale).format(params); 
		} else {
			return result;
		}
	}
	
}
