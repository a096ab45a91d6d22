/*
 * Binds an element whose text is a whole number held in a long. The string parser collects the
 * text, endElement converts the condensed text, and printValue writes the value back in decimal.
 */
package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element with integer content (within the range of a long).
 */
public class IntegerElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    protected long value;

    public IntegerElement() {
    }

    public long longValue() {
        return value;
    }

    @Override
    public ElementParser createParser() {
        return new SimpleStringElement.StringParser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        String s = ((SimpleStringElement.Parser) parser).getCondensed();
        try {
            // Long.parseLong accepts a leading plus or minus sign. It rejects fractions such as
            // 1.0 and numbers beyond the long range, and each rejection becomes a parse error at
            // the parser's position.
            value = Long.parseLong(s);
        }
        catch (NumberFormatException nfe) {
            throw new SAXParseException("Invalid integer '" + s + "'", parser.getLocator(), nfe);
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(Long.toString(value));
    }
}
