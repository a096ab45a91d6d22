/*
 * Rate type code element limited to three fixed values, checked against a static set after the
 * inherited parse.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ExchangeRateType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
    public ExchangeRateType1Code(String value) {

        super(value);
    }

    public ExchangeRateType1Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("AGRD");
        ALLOWED_VALUES.add("SALE");
        ALLOWED_VALUES.add("SPOT");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        // value holds the parsed text only after super.endElement. A lower-case code such as
        // "spot" is rejected because matching is exact.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '" + value + "' not allowed");
    }
}
