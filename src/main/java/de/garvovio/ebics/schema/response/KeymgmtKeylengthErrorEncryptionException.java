/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION; its
 * empty detail leaves the parenthesized part out of getMessage.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

public class KeymgmtKeylengthErrorEncryptionException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public KeymgmtKeylengthErrorEncryptionException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION);
	}
	
}
