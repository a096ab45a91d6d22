/*
 * Country code string element, checked when the element ends against a pattern of exactly two
 * uppercase ASCII letters.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CountryCode(String value) {
        super(value);
    }

    public CountryCode() {
    }

    /**
     * "DE" fits the pattern; "de" and "DEU" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
