/*
 * An integer element limited to 0 or 1, where a positive receipt maps to 0. endElement lets the
 * base class read the number first, then rejects any other value with a parse error that carries
 * the location.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Receipt of a download: 0 acknowledges the data as received, 1 reports an error.
 */
public class ReceiptCode extends IntegerElement {

    private static final long serialVersionUID = 1L;

    public ReceiptCode() {
    }

    public ReceiptCode(boolean positive) {
        this.value = positive ? 0 : 1;
    }

    public boolean isPositive() {
        // Any value other than 0 counts as negative, though parsing lets only 1 through besides 0.
        return value == 0;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Must run first so value holds the parsed number before the range check.
        super.endElement(parser);
        if (value != 0 && value != 1) {
            throw new SAXParseException("ReceiptCode must be 0 or 1", parser.getLocator());
        }
    }
}
