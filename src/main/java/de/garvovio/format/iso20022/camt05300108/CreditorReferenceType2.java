/*
 * Models an element that pairs a CdOrPrtry choice, passed to the constructor, with an Issr text
 * that has a setter. Parsing fills both from child elements, and printValue writes them back in
 * the order CdOrPrtry, Issr.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private CreditorReferenceType1Choice cdOrPrtry;
    private Max35Text issr;
    
    public CreditorReferenceType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(final Max35Text issr) {
        this.issr = issr;
    }

    public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public CreditorReferenceType2() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each accepted child name creates a fresh instance and stores it, overwriting any
            // earlier one. Other names or namespaces give null.
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new CreditorReferenceType1Choice();
            }
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // 0 is the slot of CdOrPrtry, the constructor's field, and Issr sits after it at slot 1.
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
