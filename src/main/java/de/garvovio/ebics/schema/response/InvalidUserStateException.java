/*
 * AuthenticationFailedException fixed to ReturnCode.EBICS_INVALID_USER_STATE; it takes no
 * arguments.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

public class InvalidUserStateException extends AuthenticationFailedException {
	
	private static final long serialVersionUID = 0x01L;
	
	public InvalidUserStateException() {
		super(ReturnCode.EBICS_INVALID_USER_STATE);
	}
	
}
