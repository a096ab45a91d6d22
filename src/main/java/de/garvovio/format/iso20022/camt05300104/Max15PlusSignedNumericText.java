/*
 * Signed numeric text checked at the end of its XML element by checkPattern with PATTERN: an
 * optional single leading plus, then one to fifteen ASCII digits. '+42' and '42' fit the pattern
 * as a whole, while '+', '++4' and '-4' do not. The plus does not count toward the fifteen, so a
 * full match can be sixteen characters long.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max15PlusSignedNumericText(String value) {
        super(value);
    }

    public Max15PlusSignedNumericText() {
    }

    private static final Pattern PATTERN =
            Pattern.compile("[\\+]{0,1}[0-9]{1,15}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
