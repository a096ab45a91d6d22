/*
 * Wraps a single PrvtId child, a PersonIdentificationSEPA2. It is given through the constructor or
 * created by createChild while parsing, and written back as one PrvtId element.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PartySEPA2
 */
public class PartySEPA2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private PersonIdentificationSEPA2 prvtId;

    public PersonIdentificationSEPA2 getPrvtId() {
        return prvtId;
    }

    public PartySEPA2(PersonIdentificationSEPA2 prvtId) {
        this.prvtId = prvtId;
    }

    public PartySEPA2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // PrvtId is the only accepted name, at index 0. Anything else, or a URI failing
        // isParentUri, yields null.
        if (parser.isParentUri(uri))
            if ("PrvtId".equals(localName) && parser.allowChild(0))
                return prvtId = new PersonIdentificationSEPA2();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 names PrvtId as the mandatory child checked when the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PrvtId", prvtId);
    }
}
