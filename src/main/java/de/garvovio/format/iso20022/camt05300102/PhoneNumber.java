/*
 * Text element whose value must match the pattern: a plus sign, one to three digits, a hyphen,
 * then 1 to 30 characters drawn from digits, parentheses, plus signs and hyphens.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public PhoneNumber(String value) {
        super(value);
    }

    public PhoneNumber() {
    }

    /**
     * For example, "+49-30(123)456" matches, while "49-301" fails because it lacks the leading
     * plus.
     */
    private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The pattern check runs after the base endElement, through the parser cast to
        // SimpleStringElement.Parser.
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
