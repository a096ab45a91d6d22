/*
 * A string element whose parsed text must be 1 to 10 characters long.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "Max10Text"
 */
public class Max10Text extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Max10Text(final String value) {
        super(value);
    }

    public Max10Text() {
    }

    /**
     * After the inherited end handling, value is length-checked. For example "ABCDEFGHIJ" (10)
     * passes, "ABCDEFGHIJK" (11) throws the maximum error, and "" throws the minimum error.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);

        if (value.length() < 1)
            throw new SAXException("Min length of 1 undershoot.");

        if (value.length() > 10)
            throw new SAXException("Max length of 10 exeeded.");
    }
}
