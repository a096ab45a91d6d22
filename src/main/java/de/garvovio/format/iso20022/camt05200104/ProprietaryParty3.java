/*
 * Pairs a type text with a party identification. The fields are filled either by the constructor
 * or during parsing, where createChild builds the child object for a recognised name and assigns
 * it before returning it. endElement checks the mandatory children when the element closes, and
 * printValue emits the type and then the party.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty3 extends EbicsElement {
    private static final long serialVersionUID = 1;

    private Max35Text tp;
    private PartyIdentification43 pty;

    public Max35Text getTp() {
        return tp;
    }

    public PartyIdentification43 getPty() {
        return pty;
    }

    public ProprietaryParty3(Max35Text tp, PartyIdentification43 pty) {
        this.tp = tp;
        this.pty = pty;
    }

    public ProprietaryParty3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if(parser.isParentUri(uri))
        {
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp = new Max35Text();
            // The party is accepted only at index 1, after the type at index 0, which matches the
            // order in which printValue writes them.
            if("Pty".equals(localName) && parser.allowChild(1))
                return pty = new PartyIdentification43();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Pty", pty);
    }

}
