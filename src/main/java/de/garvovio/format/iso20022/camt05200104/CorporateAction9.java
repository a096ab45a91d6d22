/*
 * Describes a corporate action event by two texts, an event type and an event id. They are set
 * together by the two-argument constructor or child by child while parsing. createChild accepts
 * EvtTp at position 0 and EvtId at position 1, endElement passes index 1 to the parser's closing
 * check, and printValue writes both fields in that order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Information about a corporate action event.
*/
public class CorporateAction9 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Neither field has a setter. After construction, they change only when parsing assigns a new
     * Max35Text.
     */
    private Max35Text evtTp;
    private Max35Text evtId;

    /**
		* Specifies the type of event.
	*/
    public Max35Text getEvtTp() {
        return evtTp;
    }

    /**
		* Identifies the corporate action event.
	*/
    public Max35Text getEvtId() {
        return evtId;
    }

    public CorporateAction9(Max35Text evtTp, Max35Text evtId) {
        this.evtTp = evtTp;
        this.evtId = evtId;
    }

    public CorporateAction9() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("EvtTp".equals(localName) && parser.allowChild(0)) {
                return evtTp = new Max35Text();
            }
            if ("EvtId".equals(localName) && parser.allowChild(1)) {
                return evtId = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "EvtTp", evtTp);
        ps.printElement(null, "EvtId", evtId);
    }
}
