/*
 * Currency code text element whose value is checked against a pattern once its element has ended.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public ActiveOrHistoricCurrencyCode(String value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public ActiveOrHistoricCurrencyCode() { }



    /**
     * Exactly three characters from A to Z, for example EUR; lower-case letters and digits never
     * match this class.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }

}
