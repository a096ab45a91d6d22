package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Reports a request the bank could not authenticate; subclasses name the reason.
 */
public class AuthenticationFailedException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Raises the general authentication code; a subclass passing its own code is still caught as
	 * this type.
	 */
	public AuthenticationFailedException() {
		super(ReturnCode.EBICS_AUTHENTICATION_FAILED);
	}
	
	/**
	 * Lets the more specific authentication errors keep their own code.
	 */
	public AuthenticationFailedException(ReturnCode returnCode) {
		super(returnCode);
	}
	
}
