/*
 * A currency-code string element that accepts only the values in ALLOWED_VALUES, whose static
 * block adds the single entry "EUR". Any other value raises a SAXParseException when the element
 * ends.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement {

    private static final long serialVersionUID = 1;








    /**
     * @param value {@link #getValue}
     */
    public ActiveOrHistoricCurrencyCodeEUR(String value) {
        super(value);
    }





    /**
     * Leerer Constructor für den Parser
     */
    public ActiveOrHistoricCurrencyCodeEUR() {
        super();
    }


    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("EUR");
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The set lookup is exact and case-sensitive: "EUR" passes and "eur" throws. A null value
        // is not contained in the set either, so it throws with the message Value 'null' not
        // allowed. The exception carries parser.getLocator(), which lets the error point to its
        // position in the input.
        if (!ALLOWED_VALUES.contains(this.value)) {
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }


}
