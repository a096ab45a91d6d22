/*
 * A string element whose parsed text is checked against PATTERN when the element closes.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public PhoneNumber(String value) {
        super(value);
    }

    public PhoneNumber() {}

    /**
     * Needs a plus sign, one to three digits and a hyphen, then 1 to 30 characters drawn from
     * digits, parentheses, plus and hyphen; for example +1-555-0100 fits.
     */
    private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass handling runs first. The next line then casts the parser to
        // SimpleStringElement.Parser, which throws ClassCastException for any other parser type.
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }

}
