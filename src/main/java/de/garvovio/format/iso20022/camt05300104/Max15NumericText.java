/*
 * Numeric text checked at the end of its XML element. After the superclass's end handling, the
 * value goes to checkPattern with PATTERN, which describes one to fifteen ASCII digits. So '007'
 * fits the pattern as a whole, while '', '-7' and sixteen digits do not.
 */
package de.garvovio.format.iso20022.camt05300104;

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
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
