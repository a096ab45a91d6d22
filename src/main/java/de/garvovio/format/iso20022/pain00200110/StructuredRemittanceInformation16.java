/*
 * Carries structured remittance data: referred documents, an amount, a creditor reference,
 * invoicer and invoicee parties, tax and garnishment details, and free text lines. While parsing,
 * createChild matches each child name in the parent namespace. It stores a single child in its
 * field or appends a repeatable one to its list, then returns the new element; unknown names give
 * null. printValue writes the children in the same order that createChild numbers them, so keep
 * the two in step when adding a child.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation16 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;
    
    /** none - several : RfrdDocInf */
    private List<ReferredDocumentInformation7> rfrdDocInfs = new java.util.ArrayList<ReferredDocumentInformation7>(0);
    
    public RemittanceAmount2 getRfrdDocAmt() {
        return rfrdDocAmt;
    }


    public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) {
        this.rfrdDocAmt = rfrdDocAmt;
    }


    public CreditorReferenceInformation2 getCdtrRefInf() {
        return cdtrRefInf;
    }


    public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
        this.cdtrRefInf = cdtrRefInf;
    }


    public PartyIdentification135 getInvcr() {
        return invcr;
    }


    public void setInvcr(PartyIdentification135 invcr) {
        this.invcr = invcr;
    }


    public PartyIdentification135 getInvcee() {
        return invcee;
    }


    public void setInvcee(PartyIdentification135 invcee) {
        this.invcee = invcee;
    }


    public TaxInformation7 getTaxRmt() {
        return taxRmt;
    }


    public void setTaxRmt(TaxInformation7 taxRmt) {
        this.taxRmt = taxRmt;
    }


    public Garnishment3 getGrnshmtRmt() {
        return grnshmtRmt;
    }


    public void setGrnshmtRmt(Garnishment3 grnshmtRmt) {
        this.grnshmtRmt = grnshmtRmt;
    }


    /**
     * Each single-valued child stays null until a setter or parsing fills it.
     */
    private RemittanceAmount2 rfrdDocAmt;
    private CreditorReferenceInformation2 cdtrRefInf;
    private PartyIdentification135 invcr;
    private PartyIdentification135 invcee;
    private TaxInformation7 taxRmt;
    private Garnishment3 grnshmtRmt;
    
    
    /** none - several : AddtlRmtInf */
    private List<Max140Text> addtlRmtInfs = new java.util.ArrayList<Max140Text>(0);
    /**
     * Returns the list itself, not a copy, so lines added here are printed.
     */
    public List<Max140Text> getAddtlRmtInfs() {
        return addtlRmtInfs;
    }



    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        // The position argument counts from 0 to 7 in print order. RfrdDocInf at 0 and AddtlRmtInf
        // at 7 are the list-backed children checked with allowOrIsChild. Each of their occurrences
        // appends a new element to its list.
        if (parser.isParentUri(uri)) {
            if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
                ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7(); 
                rfrdDocInfs.add(toReturn);
                return toReturn;
            }
            if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1))
                return rfrdDocAmt = new RemittanceAmount2();
            if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2))
                return cdtrRefInf = new CreditorReferenceInformation2();
            // Invcr and Invcee share the type PartyIdentification135 and differ only by element
            // name, so swapping the name strings would silently swap the parties.
            if ("Invcr".equals(localName) && parser.allowChild(-1, 3))
                return invcr = new PartyIdentification135();
            if ("Invcee".equals(localName) && parser.allowChild(-1, 4))
                return invcee = new PartyIdentification135();
            if ("TaxRmt".equals(localName) && parser.allowChild(-1, 5))
                return taxRmt = new TaxInformation7();
            if ("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6))
                return grnshmtRmt = new Garnishment3();
            if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
                Max140Text toReturn = new Max140Text();
                addtlRmtInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Lists are written through printElements and single fields through printElement, in the
        // same 0 to 7 order used when parsing.
        ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
        ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
        ps.printElement(null, "CdtrRefInf", cdtrRefInf);
        ps.printElement(null, "Invcr", invcr);
        ps.printElement(null, "Invcee", invcee);
        ps.printElement(null, "TaxRmt", taxRmt);
        ps.printElement(null, "GrnshmtRmt", grnshmtRmt);
        ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
     }
    
    /**
     * Returns the list itself, so documents a caller adds here are written by printValue.
     */
    public List<ReferredDocumentInformation7> getRfrdDocInfs() {
        return rfrdDocInfs;
    }

}
