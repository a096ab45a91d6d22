package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class SignatureVerificationFailedException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports an electronic signature the bank could not verify.
	 */
	public SignatureVerificationFailedException() {
		super(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED);
	}
	
}
