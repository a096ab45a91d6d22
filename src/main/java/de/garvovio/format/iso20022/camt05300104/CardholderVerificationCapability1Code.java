/*
 * Holds one text value and, when its XML element ends, throws a SAXParseException with the
 * parser's location unless the value is one of twelve fixed codes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for CardholderVerificationCapability1Code simple type.
 */
public class CardholderVerificationCapability1Code
    extends SimpleStringElement
{

    private static final long serialVersionUID = 1L;

    public CardholderVerificationCapability1Code(String value) {
        super(value);
    }

    public CardholderVerificationCapability1Code() {
    }

    /**
     * Sized for the twelve entries the static block adds; the set is filled once at class load and
     * only read afterwards.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(12);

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
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        super.endElement(parser);
        // Runs after the inherited end handling; for example, the value "npin" is rejected because
        // the test is an exact, case-sensitive match.
        if (!ALLOWED_VALUES.contains(this.value)) {
            throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
        }
    }

}
