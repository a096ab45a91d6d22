package de.garvovio.util;

import java.util.Locale;

/**
 * An object with a text in the language of a locale.
 */
public interface LocalizableString {

	String toString(Locale locale);
}
