/*
 * Carries the twelve fields that describe a single card transaction, from chip-related data
 * through validation date and sequence number. As with the sibling card classes, createChild turns
 * each recognised child element into a typed object held in a field, and printValue writes the
 * fields back out in the same fixed order. Two of the code types check their own values against
 * fixed sets when their elements close. Four fields share Max35Text, so they are told apart only
 * by element name, not by type.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardIndividualTransaction2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Filled from the ICCRltdData element, which is the first position (index 0) in both parsing
     * and printing.
     */
    private Max1025Text iCCRltdData;

    private PaymentContext3 pmtCntxt;

    private CardPaymentServiceType2Code addtlSvc;

    private ExternalCardTransactionCategory1Code txCtgy;

    private Max35Text saleRcncltnId;

    private Max35Text saleRefNb;

    private ExternalRePresentmentReason1Code rePresntmntRsn;

    private Max35Text seqNb;

    private TransactionIdentifier1 txId;

    private Product2 pdct;

    /**
     * Filled from VldtnDt at position 10; parsing of its content is left to ISODate.
     */
    private ISODate vldtnDt;

    private Max35Text vldtnSeqNb;

    public Max1025Text getICCRltdData() {
        return iCCRltdData;
    }
    public void setICCRltdData(Max1025Text iCCRltdData) {
        this.iCCRltdData = iCCRltdData;
    }
    public PaymentContext3 getPmtCntxt() {
        return pmtCntxt;
    }
    public void setPmtCntxt(PaymentContext3 pmtCntxt) {
        this.pmtCntxt = pmtCntxt;
    }
    public CardPaymentServiceType2Code getAddtlSvc() {
        return addtlSvc;
    }
    public void setAddtlSvc(CardPaymentServiceType2Code addtlSvc) {
        this.addtlSvc = addtlSvc;
    }
    public ExternalCardTransactionCategory1Code getTxCtgy() {
        return txCtgy;
    }
    public void setTxCtgy(ExternalCardTransactionCategory1Code txCtgy) {
        this.txCtgy = txCtgy;
    }
    public Max35Text getSaleRcncltnId() {
        return saleRcncltnId;
    }
    public void setSaleRcncltnId(Max35Text saleRcncltnId) {
        this.saleRcncltnId = saleRcncltnId;
    }
    public Max35Text getSaleRefNb() {
        return saleRefNb;
    }
    public void setSaleRefNb(Max35Text saleRefNb) {
        this.saleRefNb = saleRefNb;
    }
    public ExternalRePresentmentReason1Code getRePresntmntRsn() {
        return rePresntmntRsn;
    }
    public void setRePresntmntRsn(ExternalRePresentmentReason1Code rePresntmntRsn) {
        this.rePresntmntRsn = rePresntmntRsn;
    }
    public Max35Text getSeqNb() {
        return seqNb;
    }
    public void setSeqNb(Max35Text seqNb) {
        this.seqNb = seqNb;
    }
    public TransactionIdentifier1 getTxId() {
        return txId;
    }
    public void setTxId(TransactionIdentifier1 txId) {
        this.txId = txId;
    }
    public Product2 getPdct() {
        return pdct;
    }
    public void setPdct(Product2 pdct) {
        this.pdct = pdct;
    }
    public ISODate getVldtnDt() {
        return vldtnDt;
    }
    public void setVldtnDt(ISODate vldtnDt) {
        this.vldtnDt = vldtnDt;
    }
    public Max35Text getVldtnSeqNb() {
        return vldtnSeqNb;
    }
    public void setVldtnSeqNb(Max35Text vldtnSeqNb) {
        this.vldtnSeqNb = vldtnSeqNb;
    }

    /**
     * Compares the element name against each known child and checks allowChild with that child's
     * position, 0 through 11. For example, SaleRefNb in the parent's namespace creates a
     * Max35Text, is checked at index 5, and is stored in saleRefNb. SeqNb creates the same type at
     * index 7 but lands in seqNb. Because four fields share Max35Text, a name typo here would
     * silently fill the wrong field rather than fail on type.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("ICCRltdData".equals(localName) && parser.allowChild(0)) {
                return iCCRltdData = new Max1025Text();
            }
            if ("PmtCntxt".equals(localName) && parser.allowChild(-1, 1)) {
                return pmtCntxt = new PaymentContext3();
            }
            if ("AddtlSvc".equals(localName) && parser.allowChild(-1, 2)) {
                return addtlSvc = new CardPaymentServiceType2Code();
            }
            if ("TxCtgy".equals(localName) && parser.allowChild(-1, 3)) {
                return txCtgy = new ExternalCardTransactionCategory1Code();
            }
            if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 4)) {
                return saleRcncltnId = new Max35Text();
            }
            if ("SaleRefNb".equals(localName) && parser.allowChild(-1, 5)) {
                return saleRefNb = new Max35Text();
            }
            if ("RePresntmntRsn".equals(localName) && parser.allowChild(-1, 6)) {
                return rePresntmntRsn = new ExternalRePresentmentReason1Code();
            }
            if ("SeqNb".equals(localName) && parser.allowChild(-1, 7)) {
                return seqNb = new Max35Text();
            }
            if ("TxId".equals(localName) && parser.allowChild(-1, 8)) {
                return txId = new TransactionIdentifier1();
            }
            if ("Pdct".equals(localName) && parser.allowChild(-1, 9)) {
                return pdct = new Product2();
            }
            if ("VldtnDt".equals(localName) && parser.allowChild(-1, 10)) {
                return vldtnDt = new ISODate();
            }
            if ("VldtnSeqNb".equals(localName) && parser.allowChild(-1, 11)) {
                return vldtnSeqNb = new Max35Text();
            }
        }
        // Unknown names, or names from another namespace, return null with no field changed.
        return null;
    }

    /**
     * Writes the twelve children in the same order as the createChild indexes, so positions 0 to
     * 11 stay consistent between output and a later parse of it.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ICCRltdData", iCCRltdData);
        ps.printElement(null, "PmtCntxt", pmtCntxt);
        ps.printElement(null, "AddtlSvc", addtlSvc);
        ps.printElement(null, "TxCtgy", txCtgy);
        ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
        ps.printElement(null, "SaleRefNb", saleRefNb);
        ps.printElement(null, "RePresntmntRsn", rePresntmntRsn);
        ps.printElement(null, "SeqNb", seqNb);
        ps.printElement(null, "TxId", txId);
        ps.printElement(null, "Pdct", pdct);
        ps.printElement(null, "VldtnDt", vldtnDt);
        ps.printElement(null, "VldtnSeqNb", vldtnSeqNb);
    }
}
