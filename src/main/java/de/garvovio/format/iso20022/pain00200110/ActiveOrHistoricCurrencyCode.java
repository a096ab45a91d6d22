/*
 * Checks that a currency code for current or historic currencies matches a three-capital-letter
 * pattern after its element text is complete.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Beschreibt das simple ActiveOrHistoricCurrencyCode.
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public ActiveOrHistoricCurrencyCode (String value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public ActiveOrHistoricCurrencyCode() {}


    /**
     * The pattern stands for exactly three letters A to Z. "USD" fits, whereas "usd", "US" and
     * "U5D" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    /**
     * Base processing comes first so the text is complete, and then the pattern is checked through
     * the parser cast to SimpleStringElement.Parser.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }
}
