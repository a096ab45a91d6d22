/*
 * Frequency code element that, once parsing finishes, accepts only the nine codes listed in
 * ALLOWED_VALUES and rejects any other text with a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency6Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Frequency6Code(String value) {
        super(value);
    }

    public Frequency6Code() {
    }

    /**
     * Initial capacity 9 matches the number of codes added below.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(9);

    static {
        ALLOWED_VALUES.add("ADHO");
        ALLOWED_VALUES.add("DAIL");
        ALLOWED_VALUES.add("FRTN");
        ALLOWED_VALUES.add("INDA");
        ALLOWED_VALUES.add("MIAN");
        ALLOWED_VALUES.add("MNTH");
        ALLOWED_VALUES.add("QURT");
        ALLOWED_VALUES.add("WEEK");
        ALLOWED_VALUES.add("YEAR");
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        super.endElement(p);
        // String lookup is exact and case-sensitive, so "WEEK" passes while "week" or "WEEK "
        // fails.
        if (!ALLOWED_VALUES.contains(value)) {
            // The parser's locator ties the error to its place in the input.
            throw new SAXParseException("Value '" + value + "' not allowed", p.getLocator());
        }
    }

}
