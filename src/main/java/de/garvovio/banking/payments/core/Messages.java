package de.garvovio.banking.payments.core;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	public static final ResourceBundle RESOURCE_BUNDLE 
				= ResourceBundle.getBundle("de.garvovio.banking.payments.core.messages");
	
	public static Messages DEFAULT = new Messages();
	
	/**
	 * Uses the default locale and no arguments.
	 */
	public String get(String key){
		return Messages.getString(Locale.getDefault(), key);
	}
	
	public static String getString(String key, Object ... params) {
	    return getString(Locale.getDefault(), key, params);
	  }
	
	/**
	 * Get a String appropriate for Locale
	 * 
	 * @param locale Locale to use
	 * @param key Message key to be translated
	 * @return The translated String or placeholder if no translation could be found
	 */
	public static String getString(Locale locale, String key, Object... args) {
		try {
			final ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.banking.payments.core.messages", locale);
			if (bundle != null) {
				if (args != null && args.length != 0) {
					// MessageFormat is used only when arguments are passed, so keys without
					// arguments are returned as stored, including any quote or brace characters.
					return new MessageFormat(bundle.getString(key), locale).format(args);
				} else {
					return bundle.getString(key);
				}
			}
		} catch (MissingResourceException e) {
			//ignore
		}
		// A missing bundle or key gives the key wrapped in exclamation marks instead of an
		// exception; the char plus String concatenation yields a String here.
		return '!' + key + '!';
	}

}
