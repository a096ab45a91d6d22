/*
 * EbicsException fixed to AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE; its
 * empty detail leaves the parenthesized part out of getMessage.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

public class KeymgmtKeylengthErrorSignatureException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	public KeymgmtKeylengthErrorSignatureException() {
		super(AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE);
	}
	
}
