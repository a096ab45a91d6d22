/*
 * Holds five card-transaction fields and converts them between XML and objects. During a SAX
 * parse, createChild creates one value object for each child element it recognises and stores it
 * in the matching field. printValue writes the same fields back out as elements. The fields are
 * plain nullable references shared by the setters, the parse callback and the printer, so whatever
 * a parse stores is what a later print emits.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardAggregated2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private CardPaymentServiceType2Code addtlSvc;

    private ExternalCardTransactionCategory1Code txCtgy;

    private Max35Text saleRcncltnId;

    private CardSequenceNumberRange1 seqNbRg;

    private DateOrDateTimePeriod1Choice txDtRg;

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
    public CardSequenceNumberRange1 getSeqNbRg() {
        return seqNbRg;
    }
    public void setSeqNbRg(CardSequenceNumberRange1 seqNbRg) {
        this.seqNbRg = seqNbRg;
    }
    public DateOrDateTimePeriod1Choice getTxDtRg() {
        return txDtRg;
    }
    public void setTxDtRg(DateOrDateTimePeriod1Choice txDtRg) {
        this.txDtRg = txDtRg;
    }

    /**
     * Called for each child start tag. When the namespace matches the parent's and the name is
     * known, it creates the value object, stores it in the matching field and returns it so the
     * parser can fill it. The position numbers 0 to 4 given to allowChild follow the same order as
     * printValue, so reordering the elements means changing both places. If allowChild accepts a
     * repeated name, the new object replaces the earlier one in its field.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("AddtlSvc".equals(localName) && parser.allowChild(0)) {
                return addtlSvc = new CardPaymentServiceType2Code();
            }
            if ("TxCtgy".equals(localName) && parser.allowChild(-1, 1)) {
                return txCtgy = new ExternalCardTransactionCategory1Code();
            }
            if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 2)) {
                return saleRcncltnId = new Max35Text();
            }
            if ("SeqNbRg".equals(localName) && parser.allowChild(-1, 3)) {
                return seqNbRg = new CardSequenceNumberRange1();
            }
            if ("TxDtRg".equals(localName) && parser.allowChild(-1, 4)) {
                return txDtRg = new DateOrDateTimePeriod1Choice();
            }
        }
        // Any other name, or a known name in a different namespace, gets null back and leaves
        // nothing stored.
        return null;
    }

    /**
     * Emits the children in the order of the allowChild indexes in createChild, and the two must
     * be kept in step.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "AddtlSvc", addtlSvc);
        ps.printElement(null, "TxCtgy", txCtgy);
        ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
        ps.printElement(null, "SeqNbRg", seqNbRg);
        ps.printElement(null, "TxDtRg", txDtRg);
    }
}
