package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Phone number of the contact person.
 * 
 * Phone number is entered with the + and up to three digits for the country code, followed by a dash, and then the local phone number.
 * Blank spaces are not allowed.
 * 
 */
public class PhoneNumber
    extends SimpleStringElement
{

    private static final long serialVersionUID = 1L;

    public PhoneNumber(String value) {
        super(value);
    }

    public PhoneNumber() {
    }

    /**
     * The pattern is checked only after the base class has read the text. For example,
     * +49-69123456 matches, but a value with spaces or without the dash after the country code
     * does not.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }

    private final static Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

}
