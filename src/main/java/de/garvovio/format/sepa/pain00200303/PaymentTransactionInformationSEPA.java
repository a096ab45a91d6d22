/*
 * Holds a transaction status record made of several single children and a repeatable StsRsnInf
 * list. createChild fills the fields as child tags are met. endElement has the parser check
 * OrgnlTxRef at index 5, and printValue writes every child back in the order those indices follow.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * SEPA PaymentTransactionInformationSEPA
 */
public class PaymentTransactionInformationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private RestrictedIdentificationSEPA1 stsId;
    private Max35Text orgnlInstrId;
    private Max35Text orgnlEndToEndId;
    private TransactionIndividualStatusCodeSEPA txSts;

    public RestrictedIdentificationSEPA1 getStsId() {
        return stsId;
    }

    public void setStsId(RestrictedIdentificationSEPA1 stsId) {
        this.stsId = stsId;
    }

    public Max35Text getOrgnlInstrId() {
        return orgnlInstrId;
    }

    public void setOrgnlInstrId(Max35Text orgnlInstrId) {
        this.orgnlInstrId = orgnlInstrId;
    }

    public Max35Text getOrgnlEndToEndId() {
        return orgnlEndToEndId;
    }

    public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
        this.orgnlEndToEndId = orgnlEndToEndId;
    }

    public TransactionIndividualStatusCodeSEPA getTxSts() {
        return txSts;
    }

    public void setTxSts(TransactionIndividualStatusCodeSEPA txSts) {
        this.txSts = txSts;
    }

    /**
     * The list starts empty, and getStsRsnInfs returns this same instance, so entries added
     * through the getter are the ones printValue passes to printElements.
     */
    private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);
    private OriginalTransactionReferenceSEPA orgnlTxRef;

    public List<StatusReasonInformationSEPA> getStsRsnInfs() {
        return stsRsnInfs;
    }

    public OriginalTransactionReferenceSEPA getOrgnlTxRef() {
        return orgnlTxRef;
    }

    /**
     * Besides parsing, this constructor is the only way to set orgnlTxRef, since it has no setter.
     */
    public PaymentTransactionInformationSEPA(OriginalTransactionReferenceSEPA orgnlTxRef) {
        this.orgnlTxRef = orgnlTxRef;
    }

    public PaymentTransactionInformationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Indices run from 0 to 5 in printValue order, for example TxSts 3 and OrgnlTxRef 5.
        // StsRsnInf uses allowOrIsChild instead, and each accepted occurrence appends a new
        // element. So the sequence StsId, TxSts, StsRsnInf, StsRsnInf, OrgnlTxRef leaves two list
        // entries in document order.
        if (parser.isParentUri(uri))
            if ("StsId".equals(localName) && parser.allowChild(0))
                return stsId = new RestrictedIdentificationSEPA1();
            else if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 1))
                return orgnlInstrId = new Max35Text();
            else if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 2))
                return orgnlEndToEndId = new Max35Text();
            else if ("TxSts".equals(localName) && parser.allowChild(-1, 3))
                return txSts = new TransactionIndividualStatusCodeSEPA();
            else if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 4)) {
                StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
                stsRsnInfs.add(toReturn);
                return toReturn;
            } else if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1, 5))
                return orgnlTxRef = new OriginalTransactionReferenceSEPA();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 5 is OrgnlTxRef, the last child, checked as mandatory when the element closes.
        parser.checkLastMandatory(5);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "StsId", stsId);
        ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
        ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
        ps.printElement(null, "TxSts", txSts);
        // The whole list goes out under repeated StsRsnInf names, between TxSts and OrgnlTxRef, as
        // its index 4 requires.
        ps.printElements(null, "StsRsnInf", stsRsnInfs);
        ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
    }
}
