/*
 * Enumerates account type codes, each flagged as standard or proprietary, and provides lookups
 * from strings. These are a proprietary check, a conversion that returns null on failure, and a
 * localized description read from a resource bundle.
 */
package de.garvovio.format.sepa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum SEPAAccountType {
	CACC(false),
	CASH(false),
	CHAR(false),
	CISH(false),
	COMM(false),
	LOAN(false),
	MGLD(false),
	MOMA(false),
	NREX(false),
	ODFT(false),
	ONDP(false),
	SACC(false),
	SLRY(false),
	SVGS(false),
	TAXE(false),
	TRAS(false),
	
	// from proprietary codes
	NOA(true),
	SIA(true),
	CND(true),
	CWD(true);
	
	private boolean isProprietary;
	
	private SEPAAccountType(boolean isProprietary) {
		this.isProprietary = isProprietary;
	}
	
	/**
	 * Any name not among the constants counts as proprietary, as does a constant flagged true;
	 * e.g. 'NOA' and 'XYZ' give true, while 'CACC' gives false.
	 */
	public static boolean isProprietaryValue(String value) {
		try {
			final SEPAAccountType accountType = SEPAAccountType.valueOf(value);
			if(accountType == null) {
				return true; // no SEPAAccountType but a proprietary one
			}
			return accountType.isProprietary;
		} catch(IllegalArgumentException e) {
			return true; // not found in SEPAAccountType enum -> a proprietary one
		}
	}
	
	public static SEPAAccountType getSEPAAccountType(String value) {
		if(value == null) {
			return null;
		}
		try {
			return SEPAAccountType.valueOf(value);
		} catch(IllegalArgumentException e) {
			return null;
		}
	}
	
	/**
	 * Bundles are cached by language only, so locales that share a language but differ in country
	 * reuse the first bundle loaded.
	 */
	private static final Map<String, ResourceBundle> bundles = new HashMap<>();
	
	public static String getDescription(String accountTypeString, Locale locale) {
		ResourceBundle bundle = bundles.get(locale.getLanguage());
		if(bundle == null) {
			bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.SEPAAccountType", locale);
			bundles.put(locale.getLanguage(), bundle);
		}
		try {
			// Keys are prefixed with the enum's simple name, e.g. 'CACC' is looked up as
			// 'SEPAAccountType.CACC'; a missing key returns the input unchanged.
			return bundle.getString(SEPAAccountType.class.getSimpleName() + "." + accountTypeString);
		} catch(MissingResourceException e) {
			return accountTypeString; // no value of SEPAAccountType? -> return original String
		}
	}
}
