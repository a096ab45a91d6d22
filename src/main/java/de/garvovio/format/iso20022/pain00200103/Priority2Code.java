/*
 * A string element that accepts only the values HIGH and NORM and checks this when the element
 * closes.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Priority2Code(String value) {
        super(value);
    }

    public Priority2Code() {}

    /**
     * Filled once by the static block when the class loads and never changed afterwards, since it
     * is private and nothing else adds to it.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    static {
        ALLOWED_VALUES.add("HIGH");
        ALLOWED_VALUES.add("NORM");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The match is exact and case-sensitive through String.equals, so norm is rejected. A null
        // value also fails and gives the message Value 'null' not allowed.
        if(!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
    }
}
