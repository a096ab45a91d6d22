/*
 * Enumerates the BTF service option codes and maps each to a localized description, loading the
 * resource bundle named after this enum once per locale, falling back to the constant name when
 * the bundle or key is missing, and returning null for a null option.
 */
package de.garvovio.ebics.client;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum BTFServiceOption {

	URG,
	COR,
	B2B,
	CFD,
	SDD,
	MCT,
	SCT,
	UCF,
	ICT;

	private final static Map<Locale, ResourceBundle> bundles =
		new HashMap<Locale, ResourceBundle>();

	public static String getDescription(BTFServiceOption serviceOption, Locale locale) {
		if (serviceOption != null) {
			try {
				return getBundle(locale).getString(serviceOption.name());
			}
			catch (MissingResourceException e) {
				return serviceOption.name();
			}
		}
		else {
			return null;
		}
	}

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle result = bundles.get(locale);

		if (result == null) {
			result = ResourceBundle.getBundle("de.garvovio.ebics.client.BTFServiceOption", locale);
			bundles.put(locale, result);
		}


		return result;
	}
}
