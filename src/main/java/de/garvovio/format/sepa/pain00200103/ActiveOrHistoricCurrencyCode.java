/*
 * A string element limited to a three-letter currency code, checked against PATTERN in endElement
 * after the superclass's end handling.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

    private static final long serialVersionUID = 1;








    /**
     * @param value {@link #getValue}
     */
    public ActiveOrHistoricCurrencyCode(String value) {
        super(value);
    }





    /**
     * Leerer Constructor für den Parser
     */
    public ActiveOrHistoricCurrencyCode() {
        super();
    }


    /**
     * Describes exactly three characters from A to Z, so "USD" fits while "usd" and "EU" do not.
     * Letters outside the ASCII uppercase range are not covered.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }


}
