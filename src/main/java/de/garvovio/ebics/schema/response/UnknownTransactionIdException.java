package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class UnknownTransactionIdException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a transaction ID the bank does not know (any more).
	 */
	public UnknownTransactionIdException() {
		super(ReturnCode.EBICS_TX_UNKNOWN_TXID);
	}
	
}
