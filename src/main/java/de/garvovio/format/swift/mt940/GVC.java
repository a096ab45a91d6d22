/*
 * Looks up a code's text in the resource bundle named after this class for the given locale; any
 * failure, such as a missing bundle or key, gives null.
 */
package de.garvovio.format.swift.mt940;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * GVC codes and descriptions
 */

public class GVC {

	/**
	 * str -> like "130"
	 * l -> locale
	 */
    public static String getText(String str, Locale l) {
        try {
            ResourceBundle rb = ResourceBundle.getBundle(
            		GVC.class.getName()
                    , l
                );
            return rb.getString(str);
        } catch (Exception e) {
        }
        return null;
    }

}
