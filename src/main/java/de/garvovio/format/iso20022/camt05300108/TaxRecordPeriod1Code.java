package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Tax period expressed as a period code. */
public class TaxRecordPeriod1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /** Creates an instance of the <code>TaxRecordPeriod1Code</code> class. */
    public TaxRecordPeriod1Code(String value) {
        super(value);
    }

    /** Creates an instance of the <code>TaxRecordPeriod1Code</code> class. */
    public TaxRecordPeriod1Code() {}

    /**
     * Sized for the eighteen codes below; the set is filled once in the static block and only read
     * afterwards.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
    static {
        ALLOWED_VALUES.add("HLF1"); // Semi-annual payment of taxes, first half of the year.
        ALLOWED_VALUES.add("HLF2"); // Semi-annual payment of taxes, second half of the year.
        ALLOWED_VALUES.add("MM01"); // Monthly payment of taxes for January.
        ALLOWED_VALUES.add("MM02"); // Monthly payment of taxes for February.
        ALLOWED_VALUES.add("MM03"); // Monthly payment of taxes for March.
        ALLOWED_VALUES.add("MM04"); // Monthly payment of taxes for April.
        ALLOWED_VALUES.add("MM05"); // Monthly payment of taxes for May.
        ALLOWED_VALUES.add("MM06"); // Monthly payment of taxes for June.
        ALLOWED_VALUES.add("MM07"); // Monthly payment of taxes for July.
        ALLOWED_VALUES.add("MM08"); // Monthly payment of taxes for August.
        ALLOWED_VALUES.add("MM09"); // Monthly payment of taxes for September.
        ALLOWED_VALUES.add("MM10"); // Monthly payment of taxes for October.
        ALLOWED_VALUES.add("MM11"); // Monthly payment of taxes for November.
        ALLOWED_VALUES.add("MM12"); // Monthly payment of taxes for December.
        ALLOWED_VALUES.add("QTR1"); // Quarterly payment of taxes, first quarter.
        ALLOWED_VALUES.add("QTR2"); // Quarterly payment of taxes, second quarter.
        ALLOWED_VALUES.add("QTR3"); // Quarterly payment of taxes, third quarter.
        ALLOWED_VALUES.add("QTR4"); // Quarterly payment of taxes, fourth quarter.
    };

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Let the superclass finish collecting the text first, so value holds the complete content
        // before it is checked.
        super.endElement(parser);
        // The check is an exact, case-sensitive set lookup: "mm01" or a value with surrounding
        // spaces fails, and the parse stops with the locator's position.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
}
