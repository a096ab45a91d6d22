package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class InvalidOrderDataFormatException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports order data that does not fit the format of the order type.
	 */
	public InvalidOrderDataFormatException() {
		super(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT);
	}
	
}
