/*
 * Holds one cardholder verification capability code as a string. Once parsing of the element ends,
 * it rejects any value outside a fixed static set of twelve codes with a SAXParseException
 * carrying the parser's locator. The String constructor does no check, so values set in code are
 * validated only when the element is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * {@link Camt05400108.VrfctnMtd} Card Cardholder verification methods supported by the POI. Nexo: VerificationCapabilities
 */
public class CardholderVerificationCapability1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;


    public CardholderVerificationCapability1Code(String value) {
        super(value);
    }

    public CardholderVerificationCapability1Code() {
    }

    /**
     * The ISO 20022 Message Code List for CardholderVerificationCapability1Code defines the values, which are allowed.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(12);
    static {
        ALLOWED_VALUES.add("APKI");
        ALLOWED_VALUES.add("CHDT");
        ALLOWED_VALUES.add("FBIG");
        ALLOWED_VALUES.add("FBIO");
        ALLOWED_VALUES.add("FCPN");
        ALLOWED_VALUES.add("FDSG");
        ALLOWED_VALUES.add("FEPN");
        ALLOWED_VALUES.add("MNSG");
        ALLOWED_VALUES.add("MNVR");
        ALLOWED_VALUES.add("NPIN");
        ALLOWED_VALUES.add("PKIS");
        ALLOWED_VALUES.add("SCEC");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base class handles the end of the element first, and only then is the membership
        // check applied.
        super.endElement(parser);
        // Matching is exact and case-sensitive, so a value such as " NPIN" with a leading space
        // fails, and so does null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed",
                    parser.getLocator());
        }
    }
}
