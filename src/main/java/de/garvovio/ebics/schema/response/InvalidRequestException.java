package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class InvalidRequestException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a request the bank could not accept as EBICS request.
	 */
	public InvalidRequestException() {
		super(ReturnCode.EBICS_INVALID_REQUEST);
	}
	
}
