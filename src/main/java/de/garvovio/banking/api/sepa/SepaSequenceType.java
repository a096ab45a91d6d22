/*
 * Lists the SEPA direct-debit sequence types and looks up each one's localised description from a
 * resource bundle, cached per language.
 */
package de.garvovio.banking.api.sepa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum SepaSequenceType {

	OOFF, // once
	FRST, // first
	RCUR, // recurrent
	FNAL; // final

	/**
	 * The key is the language only, so locales that differ only in country share the first bundle
	 * loaded.
	 */
	private static final Map<String, ResourceBundle> BUNDLES = new HashMap<>();

	/**
	 * The match is exact and case-sensitive, so "frst", an unknown name or null returns null.
	 */
	public static SepaSequenceType getByName(String name) {
		for (SepaSequenceType sequenceType : values()) {
			if (sequenceType.name().equals(name)) {
				return sequenceType;
			}
		}
		return null;
	}

	public String getDescription() {
		return getDescription(Locale.getDefault());
	}

	public String getDescription(Locale locale) {
		ResourceBundle bundle = BUNDLES.get(locale.getLanguage());
		if (bundle == null) {
			bundle = ResourceBundle.getBundle("de.garvovio.banking.api.sepa.SepaSequenceType", locale);
			BUNDLES.put(locale.getLanguage(), bundle);
		}
		try {
			return bundle.getString("SepaSequenceType." + name().toLowerCase());
		} catch (MissingResourceException e) {
			return "!SepaSequenceType." + name().toLowerCase() + "!";
		}
	}
}
