/*
 * Gives locale-specific GeneralMessages instances.
 */
package de.garvovio.banking.core;

import de.garvovio.banking.api.GeneralMessages;

import java.util.Locale;

public final class GeneralTexts {

	/**
	 * Evaluated once at class load, so later changes to the default locale do not change DEFAULT.
	 */
	public static GeneralMessages DEFAULT = GeneralMessages.getInstance(Locale.getDefault());

	public static GeneralMessages get(final Locale locale) {
		return GeneralMessages.getInstance(locale);
	}
	
}
