package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class PartnerIDMismatchException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a partner ID in a signature that differs from the one of the request.
	 */
	public PartnerIDMismatchException() {
		super(ReturnCode.EBICS_PARTNER_ID_MISMATCH);
	}
	
}
