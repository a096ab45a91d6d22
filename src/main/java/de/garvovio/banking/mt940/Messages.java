/*
 * Looks up localized message texts in this package's messages resource bundle, optionally
 * formatting them with MessageFormat arguments. One loaded bundle is cached per language.
 */
package de.garvovio.banking.mt940;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Access to the localized messages.*/
public class Messages {

	public static String getString(String key, Object... args) {
		return getString(Locale.getDefault(), key, args);
	}

	public static String getString(Locale locale, String key, Object... args) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) try {
			if (args == null || args.length == 0)
				return bundle.getString(key); // Don't use format so that MessageFormat do not change special characters.
			else {
				MessageFormat messageFormat = new MessageFormat(bundle.getString(key), locale);
				return messageFormat.format(args);
			}
		} catch (MissingResourceException e) {
		}
		// Reached when no bundle loads or the key is missing, so a lookup of the key foo yields
		// !foo! instead of throwing.
		return '!' + key + '!';
	}

	private static Map<String, ResourceBundle> bundles;

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle bundle = null;
		if (bundles != null) {
			 // The cache is keyed by language only, so a later locale that differs just in country
			 // reuses the bundle first loaded for that language.
			 bundle = bundles.get(locale.getLanguage());
			 if (bundle != null)
				 return bundle;
		}
		if (bundle == null) try {
			bundle = ResourceBundle.getBundle("de.garvovio.banking.mt940.messages", locale); //$NON-NLS-1$
		} catch (MissingResourceException e) {
			// Nothing is cached on failure, so the next call tries to load the bundle again.
			return null;
		}
		if (bundle != null) {
			if (bundles == null)
				bundles = new HashMap<>();
			bundles.put(locale.getLanguage(), bundle);
		}
		return bundle;
	}

	private Messages() {}
}
