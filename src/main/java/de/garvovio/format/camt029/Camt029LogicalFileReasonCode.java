/*
 * Lists the status reason codes of a camt.029 logical file and maps a code to its description for
 * a locale, read from a resource bundle named after this enum.
 */
package de.garvovio.format.camt029;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Contains possible status reason codes of an SEPA logical file. 
 */
public enum Camt029LogicalFileReasonCode {

	ARDT,
	NOOR,
	MULT;
	
	private static final Map<Locale, ResourceBundle> bundles;
	
	static {
		bundles = new HashMap<Locale, ResourceBundle>();
	}
	
	public static String getDescription(String reasonCode, Locale locale){
		// Bundles are cached per locale and loaded only on first use.
		ResourceBundle bundle = bundles.get(locale);
		if(bundle==null){
			bundle = ResourceBundle.getBundle("de.garvovio.format.camt029.Camt029LogicalFileReasonCode", locale);
			bundles.put(locale, bundle);
		}
		try{
			return bundle.getString(reasonCode);
		}catch(MissingResourceException mre){
			// A code with no entry in the bundle serves as its own description.
			return reasonCode;
		}
	}
	
}
