package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * {@link Camt05400108.TxRltdData} Additional information about the card transaction.
 */
public class CardIndividualTransaction2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getICCRltdData()} Information about the transaction data related with the integrated circuit card.
     */
    private Max1025Text iCCRltdData;
    /**
     * {@link #getPmtCntxt()} Card payment context information (for example clearing period, tariff classification, settlement period, issuer/acquirer relationship or relation between liable card payment service, step-in card payment service and actual card payment service).
     */
    private PaymentContext3 pmtCntxt;
    /**
     * {@link #getAddtlSvc()} Payment service type as provided in the POI (ISO 20022 message code list).
     */
    private CardPaymentServiceType2Code addtlSvc;
    /**
     * {@link #getTxCtgy()} Transaction categorisation used for separating bulk and tariffed transactions into different settlement periods.
     */
    private ExternalCardTransactionCategory1Code txCtgy;
    /**
     * {@link #getSaleRcncltnId()} Reference identifying the completion of the sale.
     */
    private Max35Text saleRcncltnId;
    /**
     * {@link #getSaleRefNb()} Acquirer reference that has to be used as a unique identification for the point of interaction originated authorisation and financial message in order to match a possible reversal of such authorisation.
     */
    private Max35Text saleRefNb;
    /**
     * {@link #getRePresntmntRsn()} Reason code that represents the reason that a transaction is cleared again.
     */
    private ExternalRePresentmentReason1Code rePresntmntRsn;
    /**
     * {@link #getSeqNb()} Number identifying the sequence of the transactions in the batch defined in the sale.
     */
    private Max35Text seqNb;
    /**
     * {@link #getTxId()} Card transaction identifiers (for example authorisation code, STAN, transaction resolution identifier, lifecycle ID).
     */
    private TransactionIdentifier1 txId;
    /**
     * {@link #getPdct()} Type of product (such as fuels, oil, medication) related with the transaction. Nexo: ShopPrdct
     */
    private Product2 pdct;
    /**
     * {@link #getVldtnDt()} Date on which the card transaction was validated.
     */
    private ISODate vldtnDt;
    /**
     * {@link #getVldtnSeqNb()} Number identifying the sequence of validations of a previous card transaction. Nexo: VldtnSeqId
     */
    private Max35Text vldtnSeqNb;


    public CardIndividualTransaction2() {
    }

    public Max1025Text getICCRltdData() {
        return iCCRltdData;
    }

    public void setICCRltdData(Max1025Text value) {
        this.iCCRltdData = value;
    }

    public PaymentContext3 getPmtCntxt() {
        return pmtCntxt;
    }

    public void setPmtCntxt(PaymentContext3 value) {
        this.pmtCntxt = value;
    }

    public CardPaymentServiceType2Code getAddtlSvc() {
        return addtlSvc;
    }

    public void setAddtlSvc(CardPaymentServiceType2Code value) {
        this.addtlSvc = value;
    }

    public ExternalCardTransactionCategory1Code getTxCtgy() {
        return txCtgy;
    }

    public void setTxCtgy(ExternalCardTransactionCategory1Code value) {
        this.txCtgy = value;
    }

    public Max35Text getSaleRcncltnId() {
        return saleRcncltnId;
    }

    public void setSaleRcncltnId(Max35Text value) {
        this.saleRcncltnId = value;
    }

    public Max35Text getSaleRefNb() {
        return saleRefNb;
    }

    public void setSaleRefNb(Max35Text value) {
        this.saleRefNb = value;
    }

    public ExternalRePresentmentReason1Code getRePresntmntRsn() {
        return rePresntmntRsn;
    }

    public void setRePresntmntRsn(ExternalRePresentmentReason1Code value) {
        this.rePresntmntRsn = value;
    }

    public Max35Text getSeqNb() {
        return seqNb;
    }

    public void setSeqNb(Max35Text value) {
        this.seqNb = value;
    }

    public TransactionIdentifier1 getTxId() {
        return txId;
    }

    public void setTxId(TransactionIdentifier1 value) {
        this.txId = value;
    }

    public Product2 getPdct() {
        return pdct;
    }

    public void setPdct(Product2 value) {
        this.pdct = value;
    }

    public ISODate getVldtnDt() {
        return vldtnDt;
    }

    public void setVldtnDt(ISODate value) {
        this.vldtnDt = value;
    }

    public Max35Text getVldtnSeqNb() {
        return vldtnSeqNb;
    }

    public void setVldtnSeqNb(Max35Text value) {
        this.vldtnSeqNb = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        // Children in any other namespace are not accepted here; returning null leaves them to the
        // parser's default handling.
        if (parser.isParentUri(parentUri)) {
            if ("ICCRltdData".equals(name) && parser.allowChild(0)) {
                // The assignment and the return happen together, so the parser fills the same
                // object that this element later prints.
                return iCCRltdData = new Max1025Text();
            } else if ("PmtCntxt".equals(name) && parser.allowChild(-1, 1)) {
                return pmtCntxt = new PaymentContext3();
            } else if ("AddtlSvc".equals(name) && parser.allowChild(-1, 2)) {
                return addtlSvc = new CardPaymentServiceType2Code();
            } else if ("TxCtgy".equals(name) && parser.allowChild(-1, 3)) {
                return txCtgy = new ExternalCardTransactionCategory1Code();
            } else if ("SaleRcncltnId".equals(name) && parser.allowChild(-1, 4)) {
                return saleRcncltnId = new Max35Text();
            } else if ("SaleRefNb".equals(name) && parser.allowChild(-1, 5)) {
                return saleRefNb = new Max35Text();
            } else if ("RePresntmntRsn".equals(name) && parser.allowChild(-1, 6)) {
                return rePresntmntRsn = new ExternalRePresentmentReason1Code();
            } else if ("SeqNb".equals(name) && parser.allowChild(-1, 7)) {
                return seqNb = new Max35Text();
            } else if ("TxId".equals(name) && parser.allowChild(-1, 8)) {
                return txId = new TransactionIdentifier1();
            } else if ("Pdct".equals(name) && parser.allowChild(-1, 9)) {
                return pdct = new Product2();
            } else if ("VldtnDt".equals(name) && parser.allowChild(-1, 10)) {
                return vldtnDt = new ISODate();
            } else if ("VldtnSeqNb".equals(name) && parser.allowChild(-1, 11)) {
                return vldtnSeqNb = new Max35Text();
            }
        }
        // Null means the name is unknown here or arrives out of order. What the parser then does
        // with the element is decided outside this class.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        // A null argument is handed to printElement for every field. How an unset optional element
        // is written is decided by EbicsPrintStream.
        printer.printElement(null, "ICCRltdData", iCCRltdData);
        printer.printElement(null, "PmtCntxt", pmtCntxt);
        printer.printElement(null, "AddtlSvc", addtlSvc);
        printer.printElement(null, "TxCtgy", txCtgy);
        printer.printElement(null, "SaleRcncltnId", saleRcncltnId);
        printer.printElement(null, "SaleRefNb", saleRefNb);
        printer.printElement(null, "RePresntmntRsn", rePresntmntRsn);
        printer.printElement(null, "SeqNb", seqNb);
        printer.printElement(null, "TxId", txId);
        printer.printElement(null, "Pdct", pdct);
        printer.printElement(null, "VldtnDt", vldtnDt);
        printer.printElement(null, "VldtnSeqNb", vldtnSeqNb);
    }
}
