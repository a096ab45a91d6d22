package de.garvovio.format.sepa;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Descriptions of SEPA return and reject reason codes (e.g. AC01, MD06), read from the bundle
 * named after this class.
 */
public class SEPAReturnReasonCode {

	/**
	 * Returns "code - text", so the text starts with the four-character code; null for a null or
	 * unknown code.
	 */
	public static String getDescription(String code, Locale locale) {
		if (code == null) {
			return null;
		}
		// The bundle is looked up on every call; a missing bundle and a missing key both land in
		// the catch and give null. A null locale makes getBundle throw NullPointerException, which
		// is not caught here.
		try {
			return code + " - " + ResourceBundle.getBundle(SEPAReturnReasonCode.class.getName(), locale).getString(code);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
