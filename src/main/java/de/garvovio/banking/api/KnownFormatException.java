/*
 * Checked exception carrying either a message or a cause, with no added state.
 */
package de.garvovio.banking.api;

public class KnownFormatException extends Exception {

	private static final long serialVersionUID = 6622972363357523453L;

	public KnownFormatException(Exception e) {
		super(e);
	}

	public KnownFormatException(String msg) {
		super(msg);
	}	
}
