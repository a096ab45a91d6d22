package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope whose content is taken as any element, returned as the shared AnyElement.INSTANCE
 * rather than a new object per child.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // Only a child whose uri is "##any" is taken; any other child gets null from this method.
        if ("##any".equals(uri) && parser.allowChild(0)) {
            return AnyElement.INSTANCE;
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Prints nothing, so envelope content read during parsing is not written out again.
     */
    protected void printValue(EbicsPrintStream ps) {
    }
}
