package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class InvalidSignatureFileFormatException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports signature data that does not fit the signature file format.
	 */
	public InvalidSignatureFileFormatException() {
		super(AuthenticatedReturnCode.EBICS_INVALID_SIGNATURE_FILE_FORMAT);
	}
	
}
