/*
 * Wraps the resource bundle de.garvovio.format.sepa.pdf.messages for one locale. getString returns
 * the raw text when called without arguments, formats it with MessageFormat in that locale
 * otherwise, and returns "!key!" when the key is missing.
 */
package de.garvovio.format.sepa.pdf;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	
	public static Messages DEFAULT = new Messages(Locale.getDefault());

	private final ResourceBundle bundle;
	private final Locale locale;

	public Messages(Locale locale) {
		this.locale = locale;
		this.bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.pdf.messages", locale);
	}
	
	public String getString(String key, Object... args) {
		try {
			if(args==null || args.length==0) {
				return bundle.getString(key);
			} else {
				return new MessageFormat(bundle.getString(key), locale).format(args);
			}
		} catch(MissingResourceException e) {
			return "!"+key+"!";
		}
	}
}
