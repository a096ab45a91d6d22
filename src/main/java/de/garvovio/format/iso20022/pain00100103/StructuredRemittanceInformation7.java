/*
 * Holds the structured remittance block of a payment: zero or more referred-document entries, an
 * optional amount, a creditor reference, an invoicer and an invoicee, and zero or more free-text
 * lines. During parsing, createChild is called for each child element. It creates the matching
 * object, stores it in a field or appends it to a list, and returns it so that its content can be
 * filled. printValue writes the children back out in the order of the positions 0 to 5 that
 * createChild checks. The two lists start empty and have no setters, so callers build them through
 * the getters.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation7 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // List<ReferredDocumentInformation3>
    private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);

    /**
     * Returns the field itself, so entries added to the returned list are the ones printValue
     * writes.
     */
    public List<ReferredDocumentInformation3> getRfrdDocInfs() {
        return rfrdDocInfs;
    }

    // RemittanceAmount1
    private RemittanceAmount1 rfrdDocAmt;

    public RemittanceAmount1 getRfrdDocAmt() {
        return rfrdDocAmt;
    }

    public void setRfrdDocAmt(RemittanceAmount1 rfrdDocAmt) {
        this.rfrdDocAmt = rfrdDocAmt;
    }

    // CreditorReferenceInformation2
    private CreditorReferenceInformation2 cdtrRefInf;

    public CreditorReferenceInformation2 getCdtrRefInf() {
        return cdtrRefInf;
    }

    public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
        this.cdtrRefInf = cdtrRefInf;
    }

    // PartyIdentification32
    private PartyIdentification32 invcr;

    public PartyIdentification32 getInvcr() {
        return invcr;
    }

    public void setInvcr(PartyIdentification32 invcr) {
        this.invcr = invcr;
    }

    // PartyIdentification32
    private PartyIdentification32 invcee;

    public PartyIdentification32 getInvcee() {
        return invcee;
    }

    public void setInvcee(PartyIdentification32 invcee) {
        this.invcee = invcee;
    }

    // List<Max140Text>
    private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

    /**
     * Also the live list: lines appended here are printed as repeated AddtlRmtInf elements in list
     * order.
     */
    public List<Max140Text> getAddtlRmtInfs() {
        return addtlRmtInfs;
    }

    /**
     * Only children in the parent's namespace are considered. If the parser refuses the position
     * for a name, no later branch matches that name either, so the method returns null, the same
     * as for an unknown name or another namespace.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            // Repeating children are appended, so several RfrdDocInf elements end up in the list
            // in the order they are parsed.
            if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
                ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
                rfrdDocInfs.add(toReturn);
                return toReturn;
            }
            if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
                // A single-valued child is assigned, not added: if it occurs twice and the parser
                // allows it, only the last instance is kept.
                return rfrdDocAmt = new RemittanceAmount1();
            }
            if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
                return cdtrRefInf = new CreditorReferenceInformation2();
            }
            if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
                return invcr = new PartyIdentification32();
            }
            if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
                return invcee = new PartyIdentification32();
            }
            if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
                Max140Text toReturn = new Max140Text();
                addtlRmtInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * When adding a child, keep this output order in step with the position numbers checked in
     * createChild.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
        ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
        ps.printElement(null, "CdtrRefInf", cdtrRefInf);
        ps.printElement(null, "Invcr", invcr);
        ps.printElement(null, "Invcee", invcee);
        ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);

    }

}
