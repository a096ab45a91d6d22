/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_ORDERID_UNKNOWN with an empty detail
 * message; it takes no arguments.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

public class OrderIdUnknownException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public OrderIdUnknownException() {
		super(AuthenticatedReturnCode.EBICS_ORDERID_UNKNOWN);
	}
	
}
