package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class SignerUnknownException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a signer the bank does not know.
	 */
	public SignerUnknownException() {
		super(AuthenticatedReturnCode.EBICS_SIGNER_UNKNOWN);
	}
	
}
