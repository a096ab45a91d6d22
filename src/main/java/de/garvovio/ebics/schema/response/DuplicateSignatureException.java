package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class DuplicateSignatureException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a signature the bank has received before.
	 */
	public DuplicateSignatureException() {
		super(AuthenticatedReturnCode.EBICS_DUPLICATE_SIGNATURE);
	}
	
}
