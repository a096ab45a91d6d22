/*
 * Exception that passes BcsMessage.ACCOUNT_AUTHORISATION_FAILED to BcsException; it takes no
 * arguments and adds no state.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.bankrechner.BcsException;
import de.garvovio.bankrechner.BcsMessage;

public class AccountAuthorizationFailedException extends BcsException {
	
	private static final long serialVersionUID = 0x01L;

	public AccountAuthorizationFailedException() {
		super(BcsMessage.ACCOUNT_AUTHORISATION_FAILED);
	}
	
}
