/*
 * Holds a proprietary bank transaction code, with an issuer that may be left unset, as a tree
 * node. Parsed children are created and stored by createChild, checked by endElement, and written
 * back by printValue in Cd, Issr order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Read-only after construction: set by the one-argument constructor or by parsing a Cd
     * element.
     */
    private Max35Text cd;
    public Max35Text getCd() {
        return cd;
    }

    private Max35Text issr;
    public Max35Text getIssr() {
        return issr;
    }

    /**
     * Issr is the only field here with a setter.
     */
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
            if ("Cd".equals(localName) && parser.allowChild(0)) return cd = new Max35Text();
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 0, the index that createChild gives allowChild for Cd, rather than the 1 used for
        // Issr.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "Issr", issr);
    }
}
