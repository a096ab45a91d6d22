package de.garvovio.format.sepa.pain00800201;

import de.garvovio.format.sepa.GroupHeaderSDD;

/**
 * Callbacks fired while a pain.008 file is parsed: document start and end, group header end, and
 * each payment block's start and end. The start callback receives the block before its content is
 * read, and the end callback receives the same object filled.
 */
public interface Pain00800201Listener {

    public void startDocument(Pain00800201Document document);
    public void endDocument(Pain00800201Document document);

    public void startPaymentInstructionInformation(PaymentInstructionInformationSDD pmtInf);
    public void endPaymentInstructionInformation(PaymentInstructionInformationSDD pmtInf);
    
    public void handleTransaction(DirectDebitTransactionInformationSDD transaction);
    public void endGroupHeaderSDD(GroupHeaderSDD grpHdr);
    
}
