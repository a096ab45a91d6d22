/*
 * EbicsException whose detail message is the given order type; it defaults to
 * EBICS_INVALID_ORDER_TYPE, and the second constructor accepts another code.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

public class InvalidOrderTypeException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public InvalidOrderTypeException(String orderType) {
		super(ReturnCode.EBICS_INVALID_ORDER_TYPE, orderType);
	}
	
	public InvalidOrderTypeException(ReturnCode returnCode, String orderType) {
		super(returnCode, orderType);
	}
	
}
