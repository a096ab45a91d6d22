/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION
 * with an empty detail, so getMessage shows only the code and its text.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

public class KeymgmtKeylengthErrorAuthenticationException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public KeymgmtKeylengthErrorAuthenticationException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION);
	}
	
}
