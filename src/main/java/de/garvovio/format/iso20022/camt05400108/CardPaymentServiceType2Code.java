/*
 * Holds one card payment service type as a string. When parsing of the element ends, it rejects
 * any value outside a fixed set of eleven codes by throwing a SAXParseException at the parser's
 * current location. The set is static and shared by every instance. A value passed to the String
 * constructor is not checked there; it is checked only if the element is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * {@link Camt05400108.AddtlSvc} Payment service type as provided in the POI (ISO 20022 message code list).
 */
public class CardPaymentServiceType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;


    public CardPaymentServiceType2Code(String value) {
        super(value);
    }

    public CardPaymentServiceType2Code() {
    }

    /**
     * The ISO 20022 Message Code List for CardPaymentServiceType2Code defines the values, which are allowed.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(11);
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
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Membership is exact and case-sensitive, so "aggr" fails; a null value also fails,
        // because null is never added to the set.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed",
                    parser.getLocator());
        }
    }
}
