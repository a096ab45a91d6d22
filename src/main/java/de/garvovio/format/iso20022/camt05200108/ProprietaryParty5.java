/*
 * Links a type text to a party choice as a node of the message tree. createChild fills the two
 * fields as their elements are parsed, endElement runs the closing check, and printValue writes
 * Tp, then Pty.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * No setters exist; values come from the two-argument constructor or from parsing.
     */
    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    private Party40Choice pty;
    public Party40Choice getPty() {
        return pty;
    }

    public ProprietaryParty5(Max35Text tp, Party40Choice pty) {
        this.tp = tp;
        this.pty = pty;
    }

    public ProprietaryParty5() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Pty".equals(localName) && parser.allowChild(1)) return pty = new Party40Choice();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 matches the allowChild argument for Pty.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Pty", pty);
    }
}
