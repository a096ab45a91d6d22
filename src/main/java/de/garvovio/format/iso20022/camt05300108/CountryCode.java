/*
 * Holds a string element whose text is checked against a two-letter pattern when the element ends.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public CountryCode(final String value) {
        super(value);
    }

    public CountryCode() {
    }
    
    /**
     * Exactly two characters from A to Z: "DE" fits, while "de", "D" and "D1" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

    
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
