package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class UnknownHostIdException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a host ID the bank does not know.
	 */
	public UnknownHostIdException() {
		super(ReturnCode.EBICS_INVALID_HOSTID);
	}
	
}
