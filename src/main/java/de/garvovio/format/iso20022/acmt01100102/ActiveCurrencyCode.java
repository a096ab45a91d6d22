/*
 * Text element for a currency code, checked against a three-letter pattern when its element ends.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ActiveCurrencyCode(String value) {
        super(value);
    }

    public ActiveCurrencyCode() {
    }

    /**
     * Describes exactly three letters A to Z, so EUR fits and eur does not.
     */
    private static final Pattern PATTERN=Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        super.endElement(p);
        ((SimpleStringElement.Parser) p).checkPattern(PATTERN);
    }
 
}
