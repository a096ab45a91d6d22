package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the major type of a balance.
 *
 * Specifies the major type of a balance.
 */

public class BalanceType12Code
    extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;

    public BalanceType12Code(String value)
    {
        super(value);
    }

    public BalanceType12Code() { }

    /*
     * CLAV = ClosingAvailable
     *
     * CLBD = ClosingBooked
     *
     * FWAV = Forward (expected) available balance
     *
     * INFO = Information
     *
     * ITAV = InterimAvailable
     *
     * ITBD = InterimBooked
     *
     * OPAV = OpeningAvailable
     *
     * OPBD = OpeningBooked
     *
     * PRCD = PreviouslyClosedBooked
     *
     * XPCD = Expected
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(10);
    /**
     * The ten codes are loaded once at class load and only read afterwards.
     */
    static
    {
        ALLOWED_VALUES.add("CLAV");
        ALLOWED_VALUES.add("CLBD");
        ALLOWED_VALUES.add("FWAV");
        ALLOWED_VALUES.add("INFO");
        ALLOWED_VALUES.add("ITAV");
        ALLOWED_VALUES.add("ITBD");
        ALLOWED_VALUES.add("OPAV");
        ALLOWED_VALUES.add("OPBD");
        ALLOWED_VALUES.add("PRCD");
        ALLOWED_VALUES.add("XPCD");
    }

    @Override
    
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);
        // Membership is exact and case-sensitive. A code outside the ten listed above is rejected
        // with the document position of the offending element.
        if (!ALLOWED_VALUES.contains(super.value))
        {
            throw new SAXParseException("Value '" + super.value + "' not allowed", parser.getLocator());
        }
    }
}
