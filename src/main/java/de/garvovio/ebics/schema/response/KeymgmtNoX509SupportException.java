package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class KeymgmtNoX509SupportException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports that the bank does not support certificates.
	 */
	public KeymgmtNoX509SupportException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_NO_X509_SUPPORT);
	}
	
}
