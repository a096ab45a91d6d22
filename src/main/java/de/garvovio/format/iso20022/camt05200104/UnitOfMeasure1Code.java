/*
 * A string element whose text must be one of a fixed set of unit codes. Parsing first runs the
 * inherited end handling and then checks the resulting value against the set. Any other value
 * rejects the whole parse with a SAXParseException that carries the parser's location. The
 * constructors do not apply the check.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UnitOfMeasure1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public UnitOfMeasure1Code(String value) {
        super(value);
    }

    public UnitOfMeasure1Code() {
    }

    /**
     * Filled once in the static initializer and only read afterwards. The capacity hint of 35
     * equals the number of codes added below.
     */
    private static final HashSet<String> ALLOWED_VALUES;
    static {
        ALLOWED_VALUES = new HashSet<>(35);

        ALLOWED_VALUES.add("ACRE");
        ALLOWED_VALUES.add("ARES");
        ALLOWED_VALUES.add("CELI");
        ALLOWED_VALUES.add("CMET");
        ALLOWED_VALUES.add("FOOT");
        ALLOWED_VALUES.add("GBGA");
        ALLOWED_VALUES.add("GBOU");
        ALLOWED_VALUES.add("GBPI");
        ALLOWED_VALUES.add("GBQA");
        ALLOWED_VALUES.add("GRAM");
        ALLOWED_VALUES.add("HECT");
        ALLOWED_VALUES.add("INCH");
        ALLOWED_VALUES.add("KILO");
        ALLOWED_VALUES.add("KMET");
        ALLOWED_VALUES.add("LITR");
        ALLOWED_VALUES.add("METR");
        ALLOWED_VALUES.add("MILE");
        ALLOWED_VALUES.add("MILI");
        ALLOWED_VALUES.add("MMET");
        ALLOWED_VALUES.add("PIEC");
        ALLOWED_VALUES.add("PUND");
        ALLOWED_VALUES.add("SCMT");
        ALLOWED_VALUES.add("SMET");
        ALLOWED_VALUES.add("SMIL");
        ALLOWED_VALUES.add("SQFO");
        ALLOWED_VALUES.add("SQIN");
        ALLOWED_VALUES.add("SQKI");
        ALLOWED_VALUES.add("SQMI");
        ALLOWED_VALUES.add("SQYA");
        ALLOWED_VALUES.add("TONS");
        ALLOWED_VALUES.add("USGA");
        ALLOWED_VALUES.add("USOU");
        ALLOWED_VALUES.add("USPI");
        ALLOWED_VALUES.add("USQA");
        ALLOWED_VALUES.add("YARD");
    }

    /**
     * Lookup is exact and case-sensitive: "KILO" passes while "kilo" or " KILO" throws. A null
     * value also throws, since HashSet.contains(null) is false for a set holding no null. The
     * message embeds the rejected text.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
