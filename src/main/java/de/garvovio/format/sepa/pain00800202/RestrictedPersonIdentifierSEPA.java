/*
 * Holds a person identifier string that is validated against a fixed layout after parsing.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RestrictedPersonIdentifierSEPA(String value) {
        super(value);
    }

    public RestrictedPersonIdentifierSEPA() {
    }

    /**
     * Requires two letters, two digits, three characters from the allowed set, and then 1 to 28
     * more, so 8 to 35 characters in total. For example, "AB12XYZ1" passes, while "A112XYZ1" fails
     * at the second letter.
     */
    private static final Pattern PATTERN = Pattern.compile(
        "[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+\\|\\?/\\-:\\(\\)\\.,\']){3,3}([A-Za-z0-9]|[\\+\\|\\?/\\-:\\(\\)\\.,\']){1,28}"
    );

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Reads the text through the base class first, so that the pattern is checked on the full
        // value.
        super.endElement(parser);

        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
