/*
 * Carries, as an IOException, the send type and transfer state of a failed send together with the
 * exception that caused it.
 */
package de.garvovio.banking.core;

import de.garvovio.ebics.client.SendTransferState;

import java.io.IOException;

public class TransmittedException extends IOException {
	private static final long serialVersionUID = 1L;
	private final String sendType;
	private final SendTransferState transferState;

	public TransmittedException(final String sendType, final SendTransferState transferState, final Exception cause) {
		super(cause);
		this.sendType = sendType;
		this.transferState = transferState;
	}
	
	public String getSendType() {
		return sendType;
	}

	/**
	 * Reads the order ID from the stored transfer state, so both the state and its order ID must
	 * be non-null here.
	 */
	public String getOrderNumber() {
		return transferState.getOrderID().getValue();
	}
	
	public SendTransferState getTransferState() {
		return transferState;
	}
	
}
