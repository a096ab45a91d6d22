/*
 * Holds the creditor reference type element for parsing and printing. It has a required
 * code-or-proprietary child and an optional issuer text. While parsing, createChild builds each
 * child as its tag arrives and keeps it in a field. endElement then hands the parser the index of
 * the last required child, and printValue writes the children back in the same order.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Specifies the type of creditor reference.  
 */
public class CreditorReferenceTypeSEPA extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

    private CreditorReferenceTypeCodeSEPA cdOrPrtry;
    public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
        return cdOrPrtry;
    }

    private Max35Text issr;
    public Max35Text getIssr() {
        return issr;
    }
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }
    
    public CreditorReferenceTypeSEPA() {
    }

    /**
     * The indices 0 and 1 given to allowChild follow the order printValue writes the children. A
     * wrong namespace, an unknown name or a rejected position returns null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("CdOrPrtry".equals(localName)&& parser.allowChild(0)) {
                return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
            } else if("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        return null; 
    }

    /**
     * Index 0 belongs to CdOrPrtry, the only child the constructor requires, so Issr may be
     * absent.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
