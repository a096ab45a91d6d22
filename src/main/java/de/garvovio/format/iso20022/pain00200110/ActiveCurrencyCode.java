/*
 * Checks a currency code against a pattern of three capital letters once the element text has been
 * read.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveCurrencyCode.
 */
public class ActiveCurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public ActiveCurrencyCode (String value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveCurrencyCode() {}


    /**
     * Stands for exactly three characters from A to Z, with no digits or lowercase letters. "EUR"
     * fits, while "eur" or "EU1" does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    /**
     * Lets the base class finish the element first, then applies the pattern through the parser
     * cast to SimpleStringElement.Parser.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
