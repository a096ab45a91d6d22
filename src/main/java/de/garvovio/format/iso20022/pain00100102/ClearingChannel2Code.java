/*
 * Restricts a simple string element to four fixed clearing channel codes and fails parsing with a
 * SAXException when the closing element carries any other text.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ClearingChannel2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ClearingChannel2Code(String value)  {
        super(value);
    }
    public ClearingChannel2Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(4);
    static {
        ALLOWED_VALUES.add("BOOK");
        ALLOWED_VALUES.add("MPNS");
        ALLOWED_VALUES.add("RTGS");
        ALLOWED_VALUES.add("RTNS");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The check is exact and case-sensitive; it runs only after the inherited end handling.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '"+value+"' not allowed");
    }

}
