/*
 * Looks up a booking key's localized text in the resource bundle named after this class.
 */
package de.garvovio.format.swift.mt940;

import java.util.Locale;
import java.util.ResourceBundle;

public class BookingKey {
	
	public static String getText(String key, Locale l) {
		try {
			ResourceBundle rb = ResourceBundle.getBundle(BookingKey.class.getName(),l);
			return rb.getString(key);
		} catch (Exception e) {
			// A missing bundle or key yields null, so getBookingKeyWithDescription returns the
			// bare key.
			return null;
		}
	}

}
