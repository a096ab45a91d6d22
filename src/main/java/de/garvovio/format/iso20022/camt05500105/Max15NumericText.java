/*
 * Holds a text element value that, when the element closes, is checked against one compiled
 * pattern through the parser rather than by separate length checks.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max15NumericText(String value) {
        super(value);
    }

    public Max15NumericText() {
        super();
    }

    /**
     * The pattern allows one to fifteen ASCII digits 0-9 and no other characters, so a sign, space
     * or decimal point does not fit it.
     */
    private static final Pattern PATTERN =  Pattern.compile("[0-9]{1,15}");

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }

}
