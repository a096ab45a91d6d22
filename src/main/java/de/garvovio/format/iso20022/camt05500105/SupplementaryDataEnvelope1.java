package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * An envelope whose content is any single element that is not validated.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Children are accepted only for the uri "##any", and all of them map to the shared
        // AnyElement instance, so their content is not kept.
        if ("##any".equals(uri) && parser.allowChild(0))
            return AnyElement.INSTANCE;

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Prints nothing, so content read into the envelope is not written back out.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {

    }
}
