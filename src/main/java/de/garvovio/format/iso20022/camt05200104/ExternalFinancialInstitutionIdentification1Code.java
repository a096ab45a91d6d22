/*
 * Holds a text value read from XML and, when its element closes, rejects any value outside 1 to 4
 * characters by throwing a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalFinancialInstitutionIdentification1Code(String value) {super(value);}
    public ExternalFinancialInstitutionIdentification1Code() {super();}
    /**
     * The superclass endElement runs before the checks, and the checks then read value: "ABCD" (4)
     * passes, "ABCDE" (5) fails the upper bound, and an empty value (0) fails the lower bound.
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
