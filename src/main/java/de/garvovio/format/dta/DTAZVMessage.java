/*
 * Base for DTAZV records that write themselves to a DTAWriter, with a shared country-name lookup
 * and a shallow clone.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class DTAZVMessage implements Cloneable {

	/**
	 * Loaded during class initialisation, so a missing bundle stops the class from loading.
	 */
	private static ResourceBundle COUNTRIES = ResourceBundle.getBundle("de.garvovio.format.dta.countries");

	public abstract void writeTo(DTAWriter w) throws IOException;

	public static String getCountry(String code) {
		if (code == null || code.length() == 0)
			return null;
		try {
			return COUNTRIES.getString(code);
		} catch (MissingResourceException noName) {
			// Unknown codes fall back to the entry under key QU; if that entry is missing too,
			// MissingResourceException propagates.
			return COUNTRIES.getString("QU");
		}
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException("DTAZVMessage clone exception");
		}
	}

}
