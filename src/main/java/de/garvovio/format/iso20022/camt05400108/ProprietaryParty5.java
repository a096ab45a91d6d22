package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Party identified other than through a recognised identification scheme.
 */
public class ProprietaryParty5 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of the proprietary party.
     */
    private Max35Text tp;

    /**
     * Type of the proprietary party.
     */
    public Max35Text getTp() {
        return tp;
    }

    /**
     * Identification of the party.
     */
    private Party40Choice pty;

    /**
     * Identification of the party.
     */
    public Party40Choice getPty() {
        return pty;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public ProprietaryParty5(Max35Text tp, Party40Choice pty) {
        this.tp = tp;
        this.pty = pty;
    }

    /**
     * Creates a new instance.
     */
    public ProprietaryParty5() {
    }

    /**
     * Tp must come first and Pty second; elements in any other namespace are ignored.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Tp".equals(localName) && parser.allowChild(0))
            return tp = new Max35Text();

        if ("Pty".equals(localName) && parser.allowChild(1))
            return pty = new Party40Choice();

        return null;
    }

    /**
     * Both Tp and Pty are mandatory; parsing fails at the end tag if Pty is missing.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Output order matches the parse positions so a printed party reads back.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Pty", pty);
    }
}
