/*
 * Streaming callbacks for pain.008.001.01: document start and end, and each direct debit
 * transaction.
 */
package de.garvovio.format.sepa;

public interface Pain00800101Listener {
	public void startDocument(Pain00800101Document doc);

	public void endDocument(Pain00800101Document doc);

	public void handleTransaction(DirectDebitTransactionInformation2 trns);
}
