/*
 * Resolves localized strings from resource bundles that subclasses supply through loadBundle,
 * caching one bundle per language code in a lazily created map, so locales sharing a language
 * share a bundle. Missing keys yield a marker string instead of an exception, e.g. key "x" gives
 * "!PreferenceConstant.x!".
 */
package de.garvovio.banking.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class PreferenceBundleHandler {
	protected Map<String, ResourceBundle> bundles;
	
	public final String getString(String key, Locale locale, Object... args) {
		ResourceBundle bundle;
		if (bundles==null) {
			bundles = new HashMap<String, ResourceBundle>();
			bundle=null;
		}
		else {
			bundle=bundles.get(locale.getLanguage());
		}
		if (bundle==null) {
			bundle = loadBundle(locale);
			bundles.put(locale.getLanguage(), bundle);
		}
		try {
			// Without arguments the text is returned as stored; only with arguments does it go
			// through MessageFormat, which interprets braces and quotes.
			if (args==null || args.length==0) {
				return bundle.getString(key);
			}
			else {
				return new MessageFormat(bundle.getString(key), locale).format(args);
			}
		}
		catch(MissingResourceException e) {
			return "!PreferenceConstant." + key + "!";
		}
	}
	
	protected abstract ResourceBundle loadBundle(Locale locale);
}
