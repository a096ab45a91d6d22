/*
 * EbicsException with an empty detail message that defaults to
 * ReturnCode.EBICS_UNSUPPORTED_ORDER_TYPE; the second constructor accepts any other return code.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

public class UnsupportedOrderTypeException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public UnsupportedOrderTypeException() {
		super(ReturnCode.EBICS_UNSUPPORTED_ORDER_TYPE);
	}
	
	public UnsupportedOrderTypeException(ReturnCode returnCode) {
		super(returnCode);
	}
	
}
