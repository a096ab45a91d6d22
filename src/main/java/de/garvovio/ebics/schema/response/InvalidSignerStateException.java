package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class InvalidSignerStateException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a signer whose keys are not fully initialised.
	 */
	public InvalidSignerStateException() {
		super(AuthenticatedReturnCode.EBICS_INVALID_SIGNER_STATE);
	}
	
}
