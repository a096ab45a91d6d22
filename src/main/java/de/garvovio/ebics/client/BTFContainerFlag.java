/*
 * Enumerates the BTF container flags and gives each a locale-specific description from a resource
 * bundle named after this enum, using the constant's name when the bundle or key is missing and
 * null for a null flag.
 */
package de.garvovio.ebics.client;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum BTFContainerFlag {
	XML,
	SVC,
	ZIP;

	/**
	 * Caches one loaded bundle per requested locale, so ResourceBundle.getBundle resolves each
	 * locale only on first use.
	 */
	private final static Map<Locale, ResourceBundle> bundles =
		new HashMap<Locale, ResourceBundle>();

	public static String getDescription(BTFContainerFlag containerFlag, Locale locale) {
		if (containerFlag != null) {
			try {
				return getBundle(locale).getString(containerFlag.name());
			}
			catch (MissingResourceException e) {
				return containerFlag.name();
			}
		}
		else {
			return null;
		}
	}

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle result = bundles.get(locale);

		if (result == null) {
			result = ResourceBundle.getBundle("de.garvovio.ebics.client.BTFContainerFlag", locale);
			bundles.put(locale, result);
		}

		return result;
	}
}
