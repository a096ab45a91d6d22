package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * Built on a technical ReturnCode, the kind carried in the mutable header.
 */
public class MessageReplayException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports a nonce or timestamp the bank takes for a replayed message.
	 */
	public MessageReplayException() {
		super(ReturnCode.EBICS_TX_MESSAGE_REPLAY);
	}
	
}
