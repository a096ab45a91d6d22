/*
 * Currency code element that, once its text is read, checks it against a pattern of three
 * uppercase letters A to Z.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode
    extends SimpleStringElement
{

    private final static long serialVersionUID = 1L;

    public ActiveCurrencyCode(String value) {
        super(value);
    }

    public ActiveCurrencyCode() {
    }

    private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // The cast below requires a SimpleStringElement.Parser. "EUR" fits the pattern, while
        // "eur" cannot, since it has no uppercase letters.
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
