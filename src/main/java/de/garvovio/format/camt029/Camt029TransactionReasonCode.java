/*
 * Lists the status reason codes of a camt.029 transaction and maps a code to its description for a
 * locale, read from a resource bundle named after this enum.
 */
package de.garvovio.format.camt029;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Contains possible status reason codes of an SEPA transaction. 
 */
public enum Camt029TransactionReasonCode {

	CUST,
	AC04,
	AGNT,
	AM04,
	ARDT,
	LEGL,
	NOAS,
	NOOR,
	MULT;
	
	private static final Map<Locale, ResourceBundle> bundles;
	
	static {
		bundles = new HashMap<Locale, ResourceBundle>();
	}
	
	public static String getDescription(String reasonCode, Locale locale){
		// Each locale's bundle is loaded on first use and then reused from the static map.
		ResourceBundle bundle = bundles.get(locale);
		if(bundle==null){
			bundle = ResourceBundle.getBundle("de.garvovio.format.camt029.Camt029TransactionReasonCode", locale);
			bundles.put(locale, bundle);
		}
		try{
			return bundle.getString(reasonCode);
		}catch(MissingResourceException mre){
			// A code with no bundle entry comes back unchanged as its own description.
			return reasonCode;
		}
	}

}
