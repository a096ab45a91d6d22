/*
 * A string element restricted to two codes. The set check runs only when parsing ends the element,
 * not in the constructors.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UserInterface2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public UserInterface2Code(String value) {
        super(value);
    }

    public UserInterface2Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES;
    static {
        ALLOWED_VALUES = new HashSet<>(2);

        ALLOWED_VALUES.add("CDSP");
        ALLOWED_VALUES.add("MDSP");
    }

    /**
     * Runs after the inherited end handling; any value other than the two listed, including a
     * differently cased one, aborts with a located SAXParseException.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
