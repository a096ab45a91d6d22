/*
 * Represents a code with an optional issuer. Parsing fills the fields as createChild creates each
 * recognised child, endElement checks mandatory content on close, and printValue writes the code
 * and then the issuer.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {
    private static final long serialVersionUID = 1;

    /**
     * This is the required part, set only by the constructor or by parsing; issr alone has a
     * setter.
     */
    private Max35Text cd;
    private Max35Text issr;

    public Max35Text getCd() {
        return cd;
    }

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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if(parser.isParentUri(uri))
        {
            if("Cd".equals(localName) && parser.allowChild(0))
                return cd = new Max35Text();
            if("Issr".equals(localName) && parser.allowChild(1))
                return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 matches the code, which is the only value the non-empty constructor takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Issr", issr);
    }

}
