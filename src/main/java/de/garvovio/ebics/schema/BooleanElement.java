/*
 * Binds an element whose text is a boolean. The shared string parser collects the text, endElement
 * turns the condensed text into the flag, and printValue and toString write it back as true or
 * false.
 */
package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element with xs:boolean content: reads true, false, 1 and 0, prints true or false.
 */
public class BooleanElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Shared instance holding true, for callers that need a ready-made true element.
     */
    public static final BooleanElement TRUE = new BooleanElement(true);

    protected boolean value;

    public BooleanElement() {
    }

    public BooleanElement(boolean value) {
        this.value = value;
    }

    public boolean booleanValue() {
        return value;
    }

    @Override
    public ElementParser createParser() {
        return new SimpleStringElement.StringParser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Parsing is case-sensitive, so only the exact words true and false, or the digits 1 and
        // 0, are accepted.
        String s = ((SimpleStringElement.Parser) parser).getCondensed();
        if ("true".equals(s) || "1".equals(s)) {
            value = true;
        }
        else if ("false".equals(s) || "0".equals(s)) {
            value = false;
        }
        else {
            // Any other text fails with the parser's position, for example TRUE, yes or empty
            // text.
            throw new SAXParseException("Invalid boolean '" + s + "'", parser.getLocator());
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(Boolean.toString(value));
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Only an instance of exactly the same class with the same flag is equal, so a subclass
        // instance never equals a plain BooleanElement.
        return obj != null && obj.getClass() == getClass() && ((BooleanElement) obj).value == value;
    }

    @Override
    public int hashCode() {
        // Mixes the class hash with the flag, matching equals, which also compares classes.
        return getClass().hashCode() * 31 + Boolean.hashCode(value);
    }
}
