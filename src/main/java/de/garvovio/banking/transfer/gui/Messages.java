/*
 * Looks up texts in the messages resource bundle, optionally filling in parameters with
 * MessageFormat. One overload uses the default locale and the other uses a given locale. A missing
 * key never throws: it yields the key wrapped in exclamation marks, so "x" becomes "!x!".
 */
package de.garvovio.banking.transfer.gui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("de.garvovio.banking.transfer.gui.messages"); //$NON-NLS-1$

	private Messages() {
	}

	public static String getString(String key, Object... params) {
		try {
			String message = RESOURCE_BUNDLE.getString(key);
			// Without parameters the raw pattern is returned, so quotes and braces stay untouched;
			// with parameters MessageFormat applies its quoting rules.
			if(params != null && params.length > 0) {
				message = MessageFormat.format(message, params);
			}
			return message;
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
	
	public static String getString(Locale locale, String key, Object... params) {
		try {
			String message = ResourceBundle.getBundle("de.garvovio.banking.transfer.gui.messages", locale).getString(key); //$NON-NLS-1$
			if(params != null && params.length > 0) {
				// The locale is passed to MessageFormat as well, so numbers and dates follow that
				// locale and not the default one.
				message = new MessageFormat(message, locale).format(params);
			}
			return message;
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
