/*
 * Holds structured remittance details: a list of referred documents, single elements for amount,
 * creditor reference, invoicer, invoicee, tax and garnishment, and a list of additional text
 * lines. createChild is called for each child start tag during parsing. Repeating children are
 * appended to their lists in document order, while single children are stored in their fields.
 * printValue writes everything back in the same sequence as positions 0 to 7. There is no
 * endElement override, so no checkLastMandatory call is made for this type.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation13 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the field itself, not a copy, so callers add referred documents through it; there is
     * no setter.
     */
    public List<ReferredDocumentInformation7> getRfrdDocInfs() {
        return rfrdDocInfs;
    }

    
    /**
     * Starts empty with capacity 0, so an element without any RfrdDocInf still has an empty list,
     * never null.
     */
    private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<ReferredDocumentInformation7>(0);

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

    public PartyIdentification43 getInvcr() {
        return invcr;
    }

    public void setInvcr(PartyIdentification43 invcr) {
        this.invcr = invcr;
    }

    public PartyIdentification43 getInvcee() {
        return invcee;
    }

    public void setInvcee(PartyIdentification43 invcee) {
        this.invcee = invcee;
    }

    public TaxInformation4 getTaxRmt() {
        return taxRmt;
    }

    public void setTaxRmt(TaxInformation4 taxRmt) {
        this.taxRmt = taxRmt;
    }

    public Garnishment1 getGrnshmtRmt() {
        return grnshmtRmt;
    }

    public void setGrnshmtRmt(Garnishment1 grnshmtRmt) {
        this.grnshmtRmt = grnshmtRmt;
    }

    
    private RemittanceAmount2 rfrdDocAmt;
    
    private CreditorReferenceInformation2 cdtrRefInf;
    
    private PartyIdentification43 invcr;
    
    private PartyIdentification43 invcee;
    
    private TaxInformation4 taxRmt;
    
    private Garnishment1 grnshmtRmt;

    
    /**
     * Follows the same pattern: an empty, non-null list that grows by one for each parsed
     * AddtlRmtInf, returned as is by its getter.
     */
    private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

    public List<Max140Text> getAddtlRmtInfs() {
        return addtlRmtInfs;
    }

    /**
     * Only children in this element's namespace are matched; anything else falls through to return
     * null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Repeating children use allowOrIsChild rather than allowChild. Each accepted
            // RfrdDocInf appends a new entry before it is returned for filling, so two such tags
            // leave a list of size 2.
            if("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
                ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();
                rfrdDocInfs.add(toReturn);
                return toReturn;
            }

            // Single children pass -1 as the first argument and their position as the second.
            // Should one of their tags be accepted again, the new object replaces the stored one.
            if("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1))
                return rfrdDocAmt = new RemittanceAmount2();

            if("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2))
                return cdtrRefInf = new CreditorReferenceInformation2();

            if("Invcr".equals(localName) && parser.allowChild(-1, 3))
                return invcr = new PartyIdentification43();

            if("Invcee".equals(localName) && parser.allowChild(-1, 4))
                return invcee = new PartyIdentification43();

            if("TaxRmt".equals(localName) && parser.allowChild(-1, 5))
                return taxRmt = new TaxInformation4();

            if("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6))
                return grnshmtRmt = new Garnishment1();

            // AddtlRmtInf sits at position 7, after GrnshmtRmt at 6, and is collected into its
            // list the same way as RfrdDocInf.
            if("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
                Max140Text toReturn = new Max140Text();
                addtlRmtInfs.add(toReturn);
                return toReturn;
            }

        }

        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // printElements receives each whole list. RfrdDocInf is written first and AddtlRmtInf
        // last, matching the parse positions.
        ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
        ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
        ps.printElement(null, "CdtrRefInf", cdtrRefInf);
        ps.printElement(null, "Invcr", invcr);
        ps.printElement(null, "Invcee", invcee);
        ps.printElement(null, "TaxRmt", taxRmt);
        ps.printElement(null, "GrnshmtRmt", grnshmtRmt);
        ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
    }
}
