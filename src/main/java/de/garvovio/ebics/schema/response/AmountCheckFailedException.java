/*
 * Exception with no arguments that passes BcsMessage.AMOUNT_CHECK_FAILED to BcsException and adds
 * no state.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.bankrechner.BcsException;
import de.garvovio.bankrechner.BcsMessage;

public class AmountCheckFailedException extends BcsException {
	
	private static final long serialVersionUID = 0x01L;

	public AmountCheckFailedException() {
		super(BcsMessage.AMOUNT_CHECK_FAILED);
	}
	
}
