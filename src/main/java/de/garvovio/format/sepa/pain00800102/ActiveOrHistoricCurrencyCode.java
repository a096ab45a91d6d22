/*
 * Currency code string element, checked when the element ends against a pattern of exactly three
 * uppercase ASCII letters.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCode(String value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyCode() {
    }

    /**
     * For example, "USD" fits the pattern, while "usd" and "EURO" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
