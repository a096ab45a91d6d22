/*
 * Stores a string element and, once the parser ends it, accepts only a length from 1 through 4,
 * reporting any other length as a SAXParseException located by the parser.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstrumentIdentificationType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ExternalFinancialInstrumentIdentificationType1Code(String value) {super(value);}
    public ExternalFinancialInstrumentIdentificationType1Code() {super();}
    /**
     * The superclass handling comes first, then the length checks: "AB" (length 2) is accepted,
     * while 0 characters or 5 and more throw.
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
