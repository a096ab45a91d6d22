/*
 * Holds the structured remittance block of a payment message as a node in an XML element tree.
 * During parsing, createChild maps each recognised child element name to a new object, which it
 * either stores in a single-valued field or appends to one of the two lists, and then returns.
 * printValue later writes the children back in the same fixed order. A tree read from XML and one
 * built through the getters and setters therefore end up in the same shape.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Beschreibt StructuredRemittanceInformation7.
 */
public class StructuredRemittanceInformation7 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Name: Referred Document Information
     * Cardinality: 0..n
     */
    private List<ReferredDocumentInformation3> rfrdDocInfs;
    /**
     * Returns the live list rather than a copy, and there is no setter, so callers add referred
     * documents by appending to this list directly.
     */
    public List<ReferredDocumentInformation3> getRfrdDocInfs() { return rfrdDocInfs; }

    /**
     * Name: Referred Document Amount
     * Cardinality: 0..1
     */
    private RemittanceAmount1 rfrdDocAmt;
    public RemittanceAmount1 getRfrdDocAmt() { return rfrdDocAmt; }
    public void setRfrdDocAmt(RemittanceAmount1 rfrdDocAmt) { this.rfrdDocAmt = rfrdDocAmt; }

    /**
     * Name: Creditor Reference Information
     * Cardinality: 0..1
     */
    private CreditorReferenceInformation2 cdtrRefInf;
    public CreditorReferenceInformation2 getCdtrRefInf() { return cdtrRefInf; }
    public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) { this.cdtrRefInf = cdtrRefInf; }

    /**
     * Name: Invoicer
     * Cardinality: 0..1
     */
    private PartyIdentification32 invcr;
    public PartyIdentification32 getInvcr() { return invcr; }
    public void setInvcr(PartyIdentification32 invcr) { this.invcr = invcr; }

    /**
     * Name: Invoicee
     * Cardinality: 0..1
     */
    private PartyIdentification32 invcee;
    public PartyIdentification32 getInvcee() { return invcee; }
    public void setInvcee(PartyIdentification32 invcee) { this.invcee = invcee; }

    /**
     * Name: Additional Remittance Information
     * Cardinality: 0..n
     */
    private List<Max140Text> addtlRmtInfs;
    public List<Max140Text> getAddtlRmtInfs() { return addtlRmtInfs; }

    /**
     * Both lists start empty and are never null, so printValue and callers can iterate them
     * without a null check even when nothing was parsed.
     */
    public StructuredRemittanceInformation7() {
        rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);
        addtlRmtInfs = new ArrayList<Max140Text>(0);
    }

    /**
     * Only elements in the parent's namespace are considered. The second index passed to the
     * parser counts 1 to 5 down the fields in the same order printValue writes them, with
     * RfrdDocInf at 0. Repeating elements go through allowOrIsChild, and single ones go through
     * allowChild.
     */
    protected EbicsElement createChild (ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
                ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
                // Each RfrdDocInf occurrence becomes a new entry, so three such elements in the
                // input yield a list of size three in document order.
                rfrdDocInfs.add(toReturn);
                return toReturn;
            }

            if("RfrdDocAmt".equals(localName) && parser.allowChild(-1,1)) {
                // Assigns and returns in one step. If a second RfrdDocAmt got past allowChild, it
                // would replace the first object.
                return rfrdDocAmt = new RemittanceAmount1();
            }

            if("CdtrRefInf".equals(localName) && parser.allowChild(-1,2)) {
                return cdtrRefInf = new CreditorReferenceInformation2();
            }

            if("Invcr".equals(localName) && parser.allowChild(-1,3)) {
                return invcr = new PartyIdentification32();
            }

            if("Invcee".equals(localName) && parser.allowChild(-1,4)) {
                return invcee = new PartyIdentification32();
            }

            if("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1,5)) {
                Max140Text toReturn = new Max140Text();
                addtlRmtInfs.add(toReturn);
                return toReturn;
            }
        }
        // Reached for any unknown name or foreign namespace, so no field or list changes in that
        // case.
        return null;
    }


    /**
     * Output order here is the element order of the structure; reordering these calls reorders the
     * written XML.
     */
    protected void printValue (EbicsPrintStream ps) {
        ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
        ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
        ps.printElement(null, "CdtrRefInf", cdtrRefInf);
        ps.printElement(null, "Invcr", invcr);
        ps.printElement(null, "Invcee", invcee);
        ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
    }

}
