/*
 * Callbacks for a streamed message: start and end pairs for the document, the group header and the
 * payment instruction, plus handleTransaction for transaction data. Document.MyParser calls
 * startDocument when it is created and endDocument after the root element closes.
 */
package de.garvovio.format.sepa.pain00100202;

public interface Pain00100202Listener {

	void startDocument(Document document);
	void endDocument(Document document);
	
	void startGroupHeader(GroupHeaderSCT groupHeader);
	void endGroupHeader(GroupHeaderSCT groupHeader);
	
	void startPaymentInstructionInformation(PaymentInstructionInformationSCT paymentInstruction);
	void endPaymentInstructionInformation(PaymentInstructionInformationSCT paymentInstruction);
	
	void handleTransaction(CreditTransferTransactionInformationSCT transactionInfo);
}
