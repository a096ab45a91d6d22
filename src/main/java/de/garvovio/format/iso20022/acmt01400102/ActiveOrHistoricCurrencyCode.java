/*
 * Currency code element validated with the same three-uppercase-letter pattern as
 * ActiveCurrencyCode, so the check here is identical. It runs after the superclass has read the
 * element's text.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode
    extends SimpleStringElement
{

    private final static long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyCode(String value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyCode() {
    }

    private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Text is read by the superclass first. "USD" matches, while "US" cannot, since the
        // pattern needs three letters.
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
