/*
 * Callbacks for streaming a pain.001.001.02 request: document start and end, group header start
 * and end, and each credit transfer transaction.
 */
package de.garvovio.format.sepa;

public interface Pain00100102Listener {
	public void startDocument(Pain00100102Document doc);
	
	public void endDocument(Pain00100102Document doc);
	
	public void handleTransaction(CreditTransferTransactionInformation2 trns);

	public void endGroupHeader(GroupHeader20 currentGrpHeader);

	public void startGroupHeader(GroupHeader20 currentGrpHeader);
}
