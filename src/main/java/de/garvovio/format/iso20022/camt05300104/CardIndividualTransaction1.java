package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CardIndividualTransaction1 complex type.
 */
public class CardIndividualTransaction1
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private CardPaymentServiceType2Code addtlSvc;
    private ExternalCardTransactionCategory1Code txCtgy;
    private Max35Text saleRcncltnId;
    private Max35Text saleRefNb;
    private Max35Text seqNb;
    private TransactionIdentifier1 txId;
    private Product2 pdct;
    private ISODate vldtnDt;
    private Max35Text vldtnSeqNb;

    /**
     * @return
     *     possible object is
     *     {@link CardPaymentServiceType2Code }
     *     
     */
    public CardPaymentServiceType2Code getAddtlSvc() {
        return addtlSvc;
    }

    /**
     * @param addtlSvc
     *     allowed object is
     *     {@link CardPaymentServiceType2Code }
     *     
     */
    public void setAddtlSvc(CardPaymentServiceType2Code addtlSvc) {
        this.addtlSvc = addtlSvc;
    }

    /**
     * @return
     *     possible object is
     *     {@link ExternalCardTransactionCategory1Code }
     *     
     */
    public ExternalCardTransactionCategory1Code getTxCtgy() {
        return txCtgy;
    }

    /**
     * @param txCtgy
     *     allowed object is
     *     {@link ExternalCardTransactionCategory1Code }
     *     
     */
    public void setTxCtgy(ExternalCardTransactionCategory1Code txCtgy) {
        this.txCtgy = txCtgy;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getSaleRcncltnId() {
        return saleRcncltnId;
    }

    /**
     * @param saleRcncltnId
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setSaleRcncltnId(Max35Text saleRcncltnId) {
        this.saleRcncltnId = saleRcncltnId;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getSaleRefNb() {
        return saleRefNb;
    }

    /**
     * @param saleRefNb
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setSaleRefNb(Max35Text saleRefNb) {
        this.saleRefNb = saleRefNb;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getSeqNb() {
        return seqNb;
    }

    /**
     * @param seqNb
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setSeqNb(Max35Text seqNb) {
        this.seqNb = seqNb;
    }

    /**
     * @return
     *     possible object is
     *     {@link TransactionIdentifier1 }
     *     
     */
    public TransactionIdentifier1 getTxId() {
        return txId;
    }

    /**
     * @param txId
     *     allowed object is
     *     {@link TransactionIdentifier1 }
     *     
     */
    public void setTxId(TransactionIdentifier1 txId) {
        this.txId = txId;
    }

    /**
     * @return
     *     possible object is
     *     {@link Product2 }
     *     
     */
    public Product2 getPdct() {
        return pdct;
    }

    /**
     * @param pdct
     *     allowed object is
     *     {@link Product2 }
     *     
     */
    public void setPdct(Product2 pdct) {
        this.pdct = pdct;
    }

    /**
     * @return
     *     possible object is
     *     {@link ISODate }
     *     
     */
    public ISODate getVldtnDt() {
        return vldtnDt;
    }

    /**
     * @param vldtnDt
     *     allowed object is
     *     {@link ISODate }
     *     
     */
    public void setVldtnDt(ISODate vldtnDt) {
        this.vldtnDt = vldtnDt;
    }

    /**
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getVldtnSeqNb() {
        return vldtnSeqNb;
    }

    /**
     * @param vldtnSeqNb
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setVldtnSeqNb(Max35Text vldtnSeqNb) {
        this.vldtnSeqNb = vldtnSeqNb;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // Children are matched only in the parent's namespace. An element from another namespace,
        // or with an unknown name, falls through and gets null.
        if (parser.isParentUri(uri)) {
            // The allowChild arguments carry the sequence position of each field, from 0 to 8.
            // They are handed straight to the parser, so renumbering or reordering these branches
            // changes which child orders are accepted.
            if ("AddtlSvc".equals(localName)&&parser.allowChild(0)) {
                // The field is assigned and returned in one step, so the parser fills the same
                // object that this element keeps. A repeated AddtlSvc, if the parser admits it,
                // replaces the earlier one.
                return this.addtlSvc = new CardPaymentServiceType2Code();
            }
            // Every field after the first passes -1 along with its position, while AddtlSvc passes
            // only 0. This difference is what the parser receives; keep it as it is when editing.
            if ("TxCtgy".equals(localName)&&parser.allowChild(-1, 1)) {
                return this.txCtgy = new ExternalCardTransactionCategory1Code();
            }
            if ("SaleRcncltnId".equals(localName)&&parser.allowChild(-1, 2)) {
                return this.saleRcncltnId = new Max35Text();
            }
            if ("SaleRefNb".equals(localName)&&parser.allowChild(-1, 3)) {
                return this.saleRefNb = new Max35Text();
            }
            if ("SeqNb".equals(localName)&&parser.allowChild(-1, 4)) {
                return this.seqNb = new Max35Text();
            }
            if ("TxId".equals(localName)&&parser.allowChild(-1, 5)) {
                return this.txId = new TransactionIdentifier1();
            }
            if ("Pdct".equals(localName)&&parser.allowChild(-1, 6)) {
                return this.pdct = new Product2();
            }
            if ("VldtnDt".equals(localName)&&parser.allowChild(-1, 7)) {
                return this.vldtnDt = new ISODate();
            }
            if ("VldtnSeqNb".equals(localName)&&parser.allowChild(-1, 8)) {
                return this.vldtnSeqNb = new Max35Text();
            }
        }
        return null;
    }

    /**
     * Fields are written in the same order as their parse positions 0 to 8. Keep the two lists
     * aligned so that output reads back in sequence.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Each field may be null, since nothing here marks any child as mandatory.
        ps.printElement(null, "AddtlSvc", this.addtlSvc);
        ps.printElement(null, "TxCtgy", this.txCtgy);
        ps.printElement(null, "SaleRcncltnId", this.saleRcncltnId);
        ps.printElement(null, "SaleRefNb", this.saleRefNb);
        ps.printElement(null, "SeqNb", this.seqNb);
        ps.printElement(null, "TxId", this.txId);
        ps.printElement(null, "Pdct", this.pdct);
        ps.printElement(null, "VldtnDt", this.vldtnDt);
        ps.printElement(null, "VldtnSeqNb", this.vldtnSeqNb);
    }

}
