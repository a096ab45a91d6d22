/*
 * A string element whose text, once the base class has finished it, is checked against a pattern
 * of three uppercase letters A to Z. For example, EUR fits, while eur and E1R do not.
 */
package de.garvovio.format.iso20022.camt05300108;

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
        super();
    }

    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }

}
