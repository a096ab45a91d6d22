package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class BankPubKeyUpdateRequiredException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports that the bank keys in use are outdated and must be fetched again (HPB).
	 */
	public BankPubKeyUpdateRequiredException() {
		super(ReturnCode.EBICS_BANK_PUBKEY_UPDATE_REQUIRED);
	}
	
}
