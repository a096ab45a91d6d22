/*
 * Types a document line by a required DocumentLineType1Choice, given to the one-argument
 * constructor and with no setter, together with an issuer text that can be set later. Parsing
 * fills both fields by element name, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DocumentLineType1Choice cdOrPrtry;

    public DocumentLineType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
        super();
        this.cdOrPrtry = cdOrPrtry;
    }
    public DocumentLineType1() {
    }
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // CdOrPrtry sits at index 0 and Issr at 1, and endElement passes index 0 to
            // checkLastMandatory.
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new DocumentLineType1Choice();
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printed in the same order as the indices used in createChild.
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
