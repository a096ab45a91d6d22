package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class KeymgmtDuplicateKeyException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a key that has been transferred before.
	 */
	public KeymgmtDuplicateKeyException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_DUPLICATE_KEY);
	}
	
}
