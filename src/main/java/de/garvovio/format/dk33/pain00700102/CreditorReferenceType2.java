/*
 * Pairs a CdOrPrtry choice with an Issr text. The full constructor takes only cdOrPrtry, and Issr
 * has a setter. createChild fills both while parsing, and printValue writes CdOrPrtry then Issr.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    
    private CreditorReferenceType1Choice cdOrPrtry;
    
    public CreditorReferenceType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    private Max35Text issr;
    
    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public CreditorReferenceType2() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new CreditorReferenceType1Choice();
            }
            // Issr is matched at position 1, after CdOrPrtry at 0, the same order printValue uses.
            if("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 0, the position of CdOrPrtry, which is the one child the full constructor
        // requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
