/*
 * Holds a phone number as a string element and, once the parser closes the element, checks its
 * text against a pattern: plus sign, one to three digits, a hyphen, then digits, parentheses, plus
 * or hyphen characters.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Phone number.
 */
public class PhoneNumber extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public PhoneNumber(String value)
    {
      super(value);
    }

    /**
     * Empty constructor.
     */
    public PhoneNumber()
    {
    }

    /**
     * For example, "+49-6221-123" fits: "+49", a hyphen, then the eight characters "6221-123".
     */
    private final static Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      // The superclass step runs first, before the pattern check.
      super.endElement(parser);
      ((Parser)parser).checkPattern(PATTERN);
    }
}
