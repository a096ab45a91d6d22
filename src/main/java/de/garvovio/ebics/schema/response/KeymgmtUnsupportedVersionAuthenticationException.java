/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION
 * with an empty detail, so getMessage shows only the code and its text.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

public class KeymgmtUnsupportedVersionAuthenticationException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public KeymgmtUnsupportedVersionAuthenticationException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION);
	}
	
}
