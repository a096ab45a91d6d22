/*
 * Base for format errors: subclasses build a message per locale, and plain getMessage asks for the
 * JVM default locale.
 */
package de.garvovio.format.dta;

import java.io.IOException;
import java.util.Locale;

public abstract class InvalidFileException extends IOException {

	private static final long serialVersionUID = 1L;

	public abstract String getMessage(Locale locale);

	@Override
	public String getMessage() {
		return getMessage(Locale.getDefault());
	}

}
