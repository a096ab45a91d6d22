/*
 * Parses and prints a 16-byte nonce as hexadecimal text. The string parser collects the text, and
 * endElement converts it, turning bad hex or a wrong length into SAX parse errors that carry the
 * location. printValue writes the bytes back as hex, and equality and hashing follow the byte
 * contents.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.util.HexTool;

import java.util.Arrays;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Random value making an initialisation request unique (xs:hexBinary, 16 bytes).
 */
public class Nonce extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given without a copy, and getValue returns the same array.
     */
    private byte[] value;

    public Nonce() {
    }

    public Nonce(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public ElementParser createParser() {
        // Reuses the string element parser to collect the text; endElement reads the text back
        // from it.
        return new SimpleStringElement.StringParser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The cast depends on the parser coming from createParser.
        String s = ((SimpleStringElement.Parser) parser).getCondensed();
        try {
            value = HexTool.fromHex(s);
        }
        catch (IllegalArgumentException iae) {
            throw new SAXParseException("Invalid hex value '" + s + "'", parser.getLocator(), iae);
        }
        // the schema fixes the length at 16 bytes
        if (value.length != 16) {
            // For example, 32 hex digits give 16 bytes and pass, while 30 digits give 15 bytes and
            // fail here.
            throw new SAXParseException("Nonce must have 16 bytes: '" + s + "'", parser.getLocator());
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(HexTool.toHex(value));
    }

    @Override
    public boolean equals(Object obj) {
        // Compares array contents, so two nonces with the same bytes are equal, and so are two
        // with null values.
        return obj instanceof Nonce && Arrays.equals(value, ((Nonce) obj).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
