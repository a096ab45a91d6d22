/*
 * Restricts a string element to the single value SEPA, checked after the base class has read the
 * text.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IdentificationSchemeNameSEPA extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public IdentificationSchemeNameSEPA(String value) {
        super(value);
    }

    public IdentificationSchemeNameSEPA() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
    static {
        ALLOWED_VALUES.add("SEPA");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // HashSet lookup is exact and case-sensitive, so a lower-case sepa is rejected with a
        // parse error carrying the parser's locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
