/*
 * Text element for a phone number, checked against a fixed pattern when parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public PhoneNumber(final String value) { super(value); }

    public PhoneNumber() { super(); }

    /**
     * The pattern needs a plus, 1 to 3 digits and a hyphen, then 1 to 30 digits, parentheses, plus
     * signs or hyphens. "+49-(30)123" matches; "0049-30123" does not, because it lacks the leading
     * plus.
     */
    private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
