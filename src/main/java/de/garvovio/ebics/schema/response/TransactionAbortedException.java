package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class TransactionAbortedException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a transaction the bank has aborted.
	 */
	public TransactionAbortedException() {
		super(ReturnCode.EBICS_TX_ABORT);
	}
	
}
