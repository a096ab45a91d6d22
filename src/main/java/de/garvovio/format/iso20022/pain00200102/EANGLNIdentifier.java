/*
 * Thirteen-digit identifier string. Its end-of-element step checks the text against a digit
 * pattern and then runs the inherited handling.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class EANGLNIdentifier extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public EANGLNIdentifier(String value) {
        super(value);
    }

    @Deprecated
    public EANGLNIdentifier() {
    }

    /**
     * Thirteen characters 0 to 9, such as "1234567890123"; a twelve-digit value does not match.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{13,13}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        ((StringParser) parser).checkPattern(PATTERN);
        super.endElement(parser);
    }
}
