/*
 * AuthenticationFailedException fixed to ReturnCode.EBICS_USER_UNKNOWN; it takes no arguments.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

public class EbicsUnknownUserException extends AuthenticationFailedException {

	private static final long serialVersionUID = 0x01L;
	
	public EbicsUnknownUserException() {
		super(ReturnCode.EBICS_USER_UNKNOWN);
	}

}
