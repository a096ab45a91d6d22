package de.garvovio.bcs.appetizer;

import java.util.Locale;
import java.util.ResourceBundle;

public class Messages {

	/**
	 * Return the resource bundle for the locale
	 * 
	 * @param l
	 *            the locale
	 * @return the resource bundle
	 */
	public static ResourceBundle getBundle(Locale l) {
		// Looks up messages*.properties for the locale, using the normal ResourceBundle fallback
		// chain.
		return ResourceBundle.getBundle("de.garvovio.bcs.appetizer.messages", l);
	}

}
