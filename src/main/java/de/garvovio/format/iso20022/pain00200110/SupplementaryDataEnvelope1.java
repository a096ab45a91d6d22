package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope accepting one element of any namespace, stored nowhere.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
                String localName, String name) throws SAXException {
        // Only a namespace reported as "##any" matches; the content maps to the shared
        // AnyElement.INSTANCE and is therefore discarded.
        if ("##any".equals(uri) && parser.allowChild(0))
            return AnyElement.INSTANCE;
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * Nothing is retained, so nothing is written back out.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
    }
}
