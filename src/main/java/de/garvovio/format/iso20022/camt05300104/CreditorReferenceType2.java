/*
 * Holds a mandatory CdOrPrtry child and an optional Issr child, which are read from SAX events and
 * written back in the same order. During parsing, createChild creates each child, stores it in its
 * field and returns it to the parser. endElement then passes position 0 (CdOrPrtry) to
 * checkLastMandatory, and printValue writes CdOrPrtry before Issr, matching the positions 0 and 1
 * given to allowChild.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    /**
     * Required child. It has no setter, so only the one-argument constructor or parsing sets it.
     */
    private CreditorReferenceType1Choice cdOrPrtry;

    private Max35Text issr;

    public CreditorReferenceType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text aValue) {
        issr = aValue;
    }

    public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public CreditorReferenceType2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
                return cdOrPrtry = new CreditorReferenceType1Choice();
            if ("Issr".equals(localName) && parser.allowChild(1))
                return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
