/*
 * Holds a text value restricted to twelve uppercase letters or digits. Parsing collects the text
 * through the base string element, and endElement then matches it against the pattern.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ISINIdentifier extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ISINIdentifier(String text)
    {
        super(text);
    }

    public ISINIdentifier() {
    }

    /**
     * Exactly twelve characters from A–Z or 0–9; "AB1234567890" matches, while eleven characters
     * or any lowercase letter does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}");

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        // The base handling runs first, then the pattern check. The parser passed in must be a
        // SimpleStringElement.Parser, or the cast fails.
        super.endElement(p);
        ((SimpleStringElement.Parser)p).checkPattern(PATTERN);
    }
}
