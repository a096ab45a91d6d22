package de.garvovio.banking.transfer.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Statische Helferklasse für nationalisierte Laufzeitnachrichten.
 */
public final class TransferApiMessages {
	/**
	 * Bundles are cached per language only, so two locales with the same language but different
	 * countries share the first bundle loaded. The map is not synchronized.
	 */
	private static Map<String, ResourceBundle> bundles;

	/**
	 * Allgemeiner Nachrichtentext.
	 * 
	 * @param key Schlüssel im Resource-Bundle TransferApiMessages
	 * @param args Platzhalter-Argumente
	 * @return Gefundener Text oder "!key!" wenn kein Eintrag gefunden wurde
	 */
	public static String getString(String key, Object... args) {
		return getString(Locale.getDefault(), key, args);
	}

	/**
	 * Allgemeiner Nachrichtentext.
	 * 
	 * @param locale Locale
	 * @param key Schlüssel im Resource-Bundle TransferApiMessages
	 * @param args Platzhalter-Argumente
	 * @return Gefundener Text oder "!key!" wenn kein Eintrag gefunden wurde
	 */
	public static String getString(Locale locale, String key, Object... args) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) {
			try {
				// Without arguments the raw text is returned, so apostrophes and braces are not
				// treated as MessageFormat syntax.
				if (args == null || args.length == 0) {
					return bundle.getString(key);
				}
				MessageFormat f = new MessageFormat(bundle.getString(key), locale);
				return f.format(args);
			} catch (MissingResourceException ex) {
				// fall through
			}
		}
		// A missing key or bundle yields "!key!" instead of an exception, for example
		// "!sendorder.print.filesize.info!".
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
				bundle = ResourceBundle.getBundle("de.garvovio.banking.transfer.api.TransferApiMessages", locale);
			} catch (MissingResourceException ex) {
				// A missing bundle is not cached, so it is looked up again on every call.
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

	private TransferApiMessages() {
		// do not instantiate
	}
}
