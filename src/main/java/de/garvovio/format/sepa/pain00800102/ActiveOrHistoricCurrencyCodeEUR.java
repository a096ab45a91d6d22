/*
 * Currency code string element that accepts only "EUR". After the base end handling it looks the
 * value up in a one-entry set. For any other value it throws a SAXParseException carrying the
 * parser's locator.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCodeEUR(String value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyCodeEUR() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("EUR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // A null value is not in the set either, so it is rejected the same way.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }

}
