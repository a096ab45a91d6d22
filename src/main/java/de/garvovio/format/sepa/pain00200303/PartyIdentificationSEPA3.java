/*
 * Wraps a single Id child of type PartySEPA2, set either through the constructor or by parsing,
 * and printed back as one Id element.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PartyIdentificationSEPA3
 */
public class PartyIdentificationSEPA3 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private PartySEPA2 id;

    public PartySEPA2 getId() {
        return id;
    }

    /**
     * There is no setter, so outside parsing id can only be given here.
     */
    public PartyIdentificationSEPA3(PartySEPA2 id) {
        this.id = id;
    }

    public PartyIdentificationSEPA3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri))
            if ("Id".equals(localName) && parser.allowChild(0))
                return id = new PartySEPA2();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Asks the parser to check the mandatory child at index 0, which is Id, once the element
        // closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
    }
}
