/*
 * Callbacks for a streaming group pain.008 parse: start and end of the document and of each
 * payment instruction, plus each direct debit transaction as soon as it is complete, in place of
 * collecting transactions in lists.
 */
package de.garvovio.format.sepa.pain00800101grp;

import de.garvovio.format.sepa.DirectDebitTransactionInformation4;

public interface Pain00800101GrpListener
{
	public void startDocument(Pain00800101GrpDocument document);

	public void endDocument(Pain00800101GrpDocument document);

	public void startPaymentInstructionInformation(PaymentInstructionInformation4 paymentInstruction);

	public void endPaymentInstructionInformation(PaymentInstructionInformation4 paymentInstruction);

	public void handleTransaction(DirectDebitTransactionInformation4 transaction);
}
