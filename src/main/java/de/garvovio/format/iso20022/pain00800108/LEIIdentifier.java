/*
 * Text element for a 20-character identifier, checked against a fixed pattern when its element
 * closes during parsing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class LEIIdentifier extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public LEIIdentifier(String value) {
        super(value);
    }

    public LEIIdentifier() {
    }

    /**
     * Eighteen uppercase letters or digits followed by two digits; for example, ABCDEF012345678901
     * followed by 23 fits, while ending in A3 does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base end-of-element handling runs first. The parser is then cast to this package's
        // Parser type to reach checkPattern, so this class must be parsed by that type.
        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }

}
