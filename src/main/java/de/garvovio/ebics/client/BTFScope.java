/*
 * Enumerates the BTF scope codes and supplies their localized descriptions from a per-locale
 * cached resource bundle named after this enum; a missing bundle or key yields the constant name,
 * and a null scope yields null.
 */
package de.garvovio.ebics.client;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum BTFScope {
	GLB,
	BIL,
	BGR,
	CGI,
	BBK,
	EBA;

	private final static Map<Locale, ResourceBundle> bundles =
		new HashMap<Locale, ResourceBundle>();

	public static String getDescription(BTFScope scope, Locale locale) {
		if (scope != null) {
			try {
				return getBundle(locale).getString(scope.name());
			}
			catch (MissingResourceException e) {
				return scope.name();
			}
		}
		else {
			return null;
		}
	}

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle result = bundles.get(locale);

		if (result == null) {
			result = ResourceBundle.getBundle("de.garvovio.ebics.client.BTFScope", locale);
			bundles.put(locale, result);
		}

		return result;
	}
}
