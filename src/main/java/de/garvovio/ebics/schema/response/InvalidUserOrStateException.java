package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class InvalidUserOrStateException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a user that is unknown or not in a state that permits the request.
	 */
	public InvalidUserOrStateException() {
		super(ReturnCode.EBICS_INVALID_USER_OR_USER_STATE);
	}
	
}
