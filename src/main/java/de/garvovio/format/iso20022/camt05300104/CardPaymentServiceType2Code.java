/*
 * Holds one text value and, once its XML element ends, rejects any value outside a fixed set of
 * eleven codes by throwing a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for CardPaymentServiceType2Code simple type.
 */
public class CardPaymentServiceType2Code
    extends SimpleStringElement
{

    private static final long serialVersionUID = 1L;

    public CardPaymentServiceType2Code(String value) {
        super(value);
    }

    public CardPaymentServiceType2Code() {
    }

    /**
     * Filled once at class load by the static block below, with a capacity that matches the eleven
     * codes added there.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11);

    static {
        ALLOWED_VALUES.add("AGGR");
        ALLOWED_VALUES.add("DCCV");
        ALLOWED_VALUES.add("GRTT");
        ALLOWED_VALUES.add("INSP");
        ALLOWED_VALUES.add("LOYT");
        ALLOWED_VALUES.add("NRES");
        ALLOWED_VALUES.add("PUCO");
        ALLOWED_VALUES.add("RECP");
        ALLOWED_VALUES.add("SOAF");
        ALLOWED_VALUES.add("UNAF");
        ALLOWED_VALUES.add("VCAU");
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        super.endElement(parser);
        // The match is exact and case-sensitive, so "aggr" or "AGGR " fails; a null value fails
        // too, because the set holds no null, giving the message "Value 'null' not allowed".
        if (!ALLOWED_VALUES.contains(this.value)) {
            throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
        }
    }

}
