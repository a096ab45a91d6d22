package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

public class InternalErrorException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports an internal error of the bank system with the given detail text.
	 */
	public InternalErrorException(String message) {
		// The only exception here that takes a detail text, passed on with the code.
		super(ReturnCode.EBICS_INTERNAL_ERROR, message);
	}
	
}
