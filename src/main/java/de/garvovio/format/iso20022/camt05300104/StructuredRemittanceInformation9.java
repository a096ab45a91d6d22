/*
 * Models structured remittance information as an EbicsElement with two repeating children
 * (referred-document entries and additional text lines) and four single children in between.
 * createChild adds repeated elements to their lists and stores single ones in fields, returning
 * the new object each time so it can be filled. printValue writes everything in the same order
 * createChild numbers it, from index 0 to 5. The class has only the default constructor and does
 * not override endElement.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation9 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Live list with no setter; getRfrdDocInfs returns it for callers to change, and parsing
     * appends each RfrdDocInf in document order.
     */
    private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);
    
    public List<ReferredDocumentInformation3> getRfrdDocInfs() {
        return rfrdDocInfs;
    }

    private RemittanceAmount2 rfrdDocAmt;
    
    public RemittanceAmount2 getRfrdDocAmt() {
        return rfrdDocAmt;
    }
    public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) {
        this.rfrdDocAmt = rfrdDocAmt;
    }

    private CreditorReferenceInformation2 cdtrRefInf;
    
    public CreditorReferenceInformation2 getCdtrRefInf() {
        return cdtrRefInf;
    }
    public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
        this.cdtrRefInf = cdtrRefInf;
    }

    private PartyIdentification43 invcr;
    
    public PartyIdentification43 getInvcr() {
        return invcr;
    }
    public void setInvcr(PartyIdentification43 invcr) {
        this.invcr = invcr;
    }

    private PartyIdentification43 invcee;
    
    public PartyIdentification43 getInvcee() {
        return invcee;
    }
    public void setInvcee(PartyIdentification43 invcee) {
        this.invcee = invcee;
    }

    /**
     * Collects each AddtlRmtInf text in document order; like rfrdDocInfs, it is changed only
     * through its getter's returned list.
     */
    private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);
    
    public List<Max140Text> getAddtlRmtInfs() {
        return addtlRmtInfs;
    }
    
    /**
     * No child here is taken by a constructor, so every two-argument call passes -1 first.
     * RfrdDocInf comes first and passes only its index 0. The two repeating children go through
     * allowOrIsChild and append to their lists, while the four single ones between them overwrite
     * their field with the new instance.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
                ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
                rfrdDocInfs.add(toReturn);
                return toReturn;
            }
            if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
                return rfrdDocAmt = new RemittanceAmount2();
            }
            if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
                return cdtrRefInf = new CreditorReferenceInformation2();
            }
            if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
                return invcr = new PartyIdentification43();
            }
            if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
                return invcee = new PartyIdentification43();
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
     * Lists print one element per entry through printElements; the order of these calls sets the
     * XML order, not what parsing accepts.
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
