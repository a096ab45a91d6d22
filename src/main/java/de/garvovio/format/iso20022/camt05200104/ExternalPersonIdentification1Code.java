/*
 * Carries a string parsed from XML and, when the element closes, limits it to 1 to 4 characters,
 * throwing a SAXParseException located by the parser otherwise.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalPersonIdentification1Code(String value) {super(value);}
    public ExternalPersonIdentification1Code() {super();}
    /**
     * The superclass's end handling runs first, then the two bounds: "A" (1) passes, "" (0) hits
     * the min check, and 5 characters hit the max check.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (value.length() < 1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if (value.length() > 4) {
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }
}
