/*
 * Currency code string that must match a three-letter pattern once parsed.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCode(String value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyCode() { super(); }

    /**
     * Exactly three uppercase letters A to Z, so EUR fits and eur does not.
     */
    private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        // Base handling runs first, before the pattern check that follows.
        super.endElement(p);
        ((Parser) p).checkPattern(PATTERN);
    }
}
