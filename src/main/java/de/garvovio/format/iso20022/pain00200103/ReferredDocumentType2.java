/*
 * Pairs a CdOrPrtry choice with an Issr text. CdOrPrtry has no setter and can only be supplied
 * through the constructor or by parsing, while Issr has both a getter and a setter. createChild
 * creates either child for the parser, and endElement has slot 0 checked when the element closes.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ReferredDocumentType1Choice cdOrPrtry;
    private Max35Text issr;

    public ReferredDocumentType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }
    public Max35Text getIssr() {
        return issr;
    }
    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public ReferredDocumentType2(ReferredDocumentType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public ReferredDocumentType2() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if(parser.isParentUri(uri)) {
            // Issr is gated by allowChild(1) alone, not by -1 plus a slot index as in the other
            // classes here.
            if("CdOrPrtry".equals(localName) && parser.allowChild(0))
                return cdOrPrtry = new ReferredDocumentType1Choice();
            else if("Issr".equals(localName) && parser.allowChild(1))
                return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slot 0 is the one createChild fills with cdOrPrtry.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // CdOrPrtry is written before Issr, the same order as slots 0 and 1 in createChild.
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);

    }
}
