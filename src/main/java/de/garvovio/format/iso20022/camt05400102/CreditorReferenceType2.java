/*
 * Describes a creditor reference type as a code-or-proprietary choice (CdOrPrtry) plus an issuer
 * text (Issr). createChild parses them child by child, and printValue writes them back in that
 * order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * No setter exists for the choice; it comes from the one-argument constructor or from parsing,
     * and endElement's check at index 0 points at its position.
     */
    private CreditorReferenceType1Choice cdOrPrtry;
    private Max35Text issr;

    public CreditorReferenceType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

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
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new CreditorReferenceType1Choice();
            }

            // Both children pass single positions, 0 and 1, with no -1 pair.
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
