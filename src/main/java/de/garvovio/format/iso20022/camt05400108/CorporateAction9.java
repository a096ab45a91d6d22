package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Corporate action information in a proprietary form.
 */
public class CorporateAction9 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Corporate action event type, proprietary identification.
     */
    private Max35Text evtTp;

    /**
     * Corporate action event type, proprietary identification.
     */
    public Max35Text getEvtTp() {
        return evtTp;
    }

    /**
     * Corporate action event identification, proprietary identification.
     */
    private Max35Text evtId;

    /**
     * Corporate action event identification, proprietary identification.
     */
    public Max35Text getEvtId() {
        return evtId;
    }

    /**
     * @param evtTp
     *            Corporate action event type, proprietary identification.
     * @param evtId
     *            Corporate action event identification, proprietary identification.
     */
    public CorporateAction9(Max35Text evtTp, Max35Text evtId) {
        this.evtTp = evtTp;
        this.evtId = evtId;
    }

    /**
     * Creates an empty {@link CorporateAction9}.
     */
    public CorporateAction9() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            // EvtTp must come first and EvtId second; both slots are fixed, with no alternative
            // index.
            if("EvtTp".equals(localName) && parser.allowChild(0)) {
                return evtTp = new Max35Text();
            }
            if("EvtId".equals(localName) && parser.allowChild(1)) {
                return evtId = new Max35Text();
            }
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails unless the element reached EvtId, index 1; as both positions are single, a record
        // missing either part is rejected.
        parser.checkLastMandatory(1);
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "EvtTp", evtTp);
        ps.printElement(null, "EvtId", evtId);
    }

}
