package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class InvalidRequestContentException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a request whose content is not consistent.
	 */
	public InvalidRequestContentException() {
		super(ReturnCode.EBICS_INVALID_REQUEST_CONTENT);
	}
	
}
