/*
 * Looks up localized text by key in the de.garvovio.banking.messages bundle, through static calls
 * for the default locale or through instances bound to a locale. A missing key yields the key
 * wrapped in exclamation marks instead of an exception, so getString("x") gives "!x!".
 */
package de.garvovio.banking;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Mit dieser Klasse bekommt man aus der Datei messages.properties den
 * landessprachigen String mit dem entsprechenden Key
 */
public class Messages {

	/**
	 * get compares against this field by identity, so only this instance uses the bundle cached
	 * when the class loads. Any other instance, even one with the same locale, loads the bundle
	 * again on each call.
	 */
	public static Messages DEFAULT = new Messages(Locale.getDefault());
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("de.garvovio.banking.messages");
	private final Locale locale;
	
	public Messages( Locale locale ) {
		super();
		this.locale = locale;
	}

	public String get(String key) {
		if ( this == DEFAULT) {
			return getString(key);
		}
		return getString(locale, key);
	}

	/**
	 * Looks only in the default-locale bundle, whatever locale an instance holds.
	 */
	public static boolean contains(String key) {
		try {
			RESOURCE_BUNDLE.getString(key);
			return true;
		}
		catch (MissingResourceException e) {
			return false;
		}
	}
	
	/**
	 * Liefert den String in Landessprache, falls key vorhanden. Sonst wird
	 * !key! zurueckgeliefert
	 */
	public static String getString(String key, Object... params) {
		try {
			String message = RESOURCE_BUNDLE.getString(key);
			if ( params != null && params.length > 0) {
				return MessageFormat.format(message, params);
			}
			return message;
		}
		catch (MissingResourceException e) {
			return "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	public static String getString(Locale locale, String key, Object... params) {
		try {
			ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.banking.messages", locale);
			String message = bundle.getString(key);
			if ( params != null && params.length > 0) {
				// Formats with the given locale, so numbers in placeholders follow it rather than
				// the JVM default used by the static single-locale getString.
				return new MessageFormat(message, locale).format(params);
			}
			return message;
		}
		catch (MissingResourceException e) {
			return "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
