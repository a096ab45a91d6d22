/*
 * Holds the text of a code element and, when that element ends during parsing, rejects a value
 * shorter than 1 or longer than 5 characters by throwing a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * More specific coding extension.
 */
public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {

    private static final long serialVersionUID=1L;

    //--- constructors.
    /** Default constructor. */
    public ExternalClearingSystemIdentification1Code() {
    }

    /**
     * Length is tested only in endElement, so a value passed to this constructor is not checked by
     * this class.
     */
    public ExternalClearingSystemIdentification1Code(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Both bounds are inclusive: "A" and "ABCDE" pass, "" fails this test and "ABCDEF" the
        // next, one more than the four-character codes allow; the locator ties the error to its
        // place in the input.
        if (value.length()<1)
            throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
        if (value.length()>5)
            throw new SAXParseException("Max length of 5 exeeded.",parser.getLocator());
    }

}
