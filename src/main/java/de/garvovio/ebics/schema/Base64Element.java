/*
 * Holds binary content decoded from, and printed as, base64 text in an XML element.
 */
package de.garvovio.ebics.schema;

import java.util.Base64;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element with xs:base64Binary content; whitespace in the text is ignored.
 */
public class Base64Element extends EbicsElement {

    private static final long serialVersionUID = 1L;

    protected byte[] value;

    public Base64Element() {
    }

    public Base64Element(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public ElementParser createParser() {
        // Text is collected by the shared string parser; decoding happens only in endElement.
        return new SimpleStringElement.StringParser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Spaces left after condensing are removed, since the basic decoder rejects any character
        // outside the base64 alphabet.
        String s = ((SimpleStringElement.Parser) parser).getCondensed().replace(" ", "");
        try {
            value = Base64.getDecoder().decode(s);
        }
        catch (IllegalArgumentException iae) {
            // A decoding failure is reported with the parser's position in the document.
            throw new SAXParseException("Invalid base64 content", parser.getLocator(), iae);
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(Base64.getEncoder().encodeToString(value));
    }
}
