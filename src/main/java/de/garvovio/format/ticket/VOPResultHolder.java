/*
 * A display message that can receive a VOP result and report its payment count and message
 * identification.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;

public interface VOPResultHolder extends DisplayMessage {
	void setVopResult(VOPResult vopResult);
	long getTotalNumberOfPayments();
	String getMessageIdentification();
}
