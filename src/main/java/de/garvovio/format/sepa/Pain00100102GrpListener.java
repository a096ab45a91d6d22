/*
 * Callbacks for streaming a grouped pain.001.001.02 request: document start and end, group header
 * start and end, each payment instruction start and end, and each credit transfer transaction.
 */
package de.garvovio.format.sepa;

/**
 * An event based listener Interface for SEPA transfer Requests
 * 
 *
 */
public interface Pain00100102GrpListener {
	public void startDocument(Pain00100102GrpDocument doc);
	
	public void endDocument(Pain00100102GrpDocument doc);
	
	public void startPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf);
	
	public void endPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf);
	
	public void handleTransaction(CreditTransferTransactionInformation5 trns);

	public void endGroupHeader(GroupHeader23 currentGrpHeader);

	public void startGroupHeader(GroupHeader23 currentGrpHeader);
}
