/*
 * Accepts a string element only if its length, measured after the inherited end handling, lies
 * from 1 to 4.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * More specific coding extension.
 */
public class ExternalBalanceType1Code extends SimpleStringElement {

    private static final long serialVersionUID=1L;

    //--- constructors.
    /** Default constructor. */
    public ExternalBalanceType1Code() {
    }

    public ExternalBalanceType1Code(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Each failure throws a SAXParseException with the parser's locator: a length of 0 stops
        // here, a length of 4 passes both tests, and a length of 5 fails the next one.
        if (value.length()<1)
            throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
        if (value.length()>4)
            throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
    }

}
