/*
 * Holds a string identifier that is checked against a fixed character set and length once the text
 * has been read.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RestrictedIdentificationSEPA1(String value) {
        super(value);
    }

    public RestrictedIdentificationSEPA1() {
    }

    /**
     * Allows 1 to 35 characters from letters, digits, space and + | ? / - : ( ) . , and the
     * apostrophe. For example, "AB 12/3" passes, while a 36-character value fails.
     */
    private static final Pattern PATTERN = Pattern.compile(
        "([A-Za-z0-9]|[\\+\\|\\?/\\-:\\(\\)\\.,\' ]){1,35}"
    );

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Lets the base class finish reading the text first, so that checkPattern sees the
        // complete value.
        super.endElement(parser);

        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
