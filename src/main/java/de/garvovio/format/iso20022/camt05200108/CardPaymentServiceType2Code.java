/*
 * Restricts a string element to eleven fixed four-letter service codes and rejects anything else
 * when the element closes during parsing. CardAggregated2 and CardIndividualTransaction2 use it
 * for their AddtlSvc fields.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardPaymentServiceType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public CardPaymentServiceType2Code(String value) {
        super(value);
    }

    public CardPaymentServiceType2Code() {
    }

    /**
     * Built once in the static block. Membership uses String equality, so "AGGR" passes while
     * "aggr" or " AGGR" with a leading space is refused.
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

    /**
     * The parent's endElement runs before the check so that value holds the element text. A
     * missing or unlisted value throws a SAXParseException at the parser's current location.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
