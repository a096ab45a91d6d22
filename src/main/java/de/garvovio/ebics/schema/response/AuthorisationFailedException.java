package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class AuthorisationFailedException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a user not authorised for the order (090003, whatever the protocol version calls it).
	 */
	public AuthorisationFailedException() {
		super(AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_TYPE_FAILED);
	}
	
}
