/*
 * Nine-digit identifier string. When the element ends, the text is checked against a digits-only
 * pattern before the inherited handling runs.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class DunsIdentifier extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public DunsIdentifier(String value) {
        super(value);
    }

    @Deprecated
    public DunsIdentifier() {
    }

    /**
     * Nine characters from 0 to 9, such as "123456789"; letters do not fit.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        ((StringParser) parser).checkPattern(PATTERN);
        super.endElement(parser);
    }
}
