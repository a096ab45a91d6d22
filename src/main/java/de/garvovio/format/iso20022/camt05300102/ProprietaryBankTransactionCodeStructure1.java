/*
 * A bank transaction code given as a code text with an optional issuer text. The code is set by
 * the constructor and has no setter, while the issuer has one. The parser fills both through
 * createChild, and printValue writes Cd then Issr.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text cd;

    public Max35Text getCd() {
        return cd;
    }

    private Max35Text issr;

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
        this.cd = cd;
    }

    public ProprietaryBankTransactionCodeStructure1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName) && parser.allowChild(0)) {
                return cd = new Max35Text();
            }
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 0, the position of Cd, so only the code is required and Issr at position 1 may be
        // absent.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Issr", issr);
    }

}
