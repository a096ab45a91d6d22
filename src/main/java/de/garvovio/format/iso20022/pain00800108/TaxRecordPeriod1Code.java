/*
 * Holds one text value from a fixed list of 18 codes and rejects any other value while parsing.
 * The constructors only pass through to the parent, and the check runs in endElement once the
 * parent has finished reading the element's text.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TaxRecordPeriod1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1;

	public TaxRecordPeriod1Code(String text) {
        super(text);
    }

    public TaxRecordPeriod1Code() {
        super();
    }


    /**
     * Sized for the 18 codes added in the static block below; filled once when the class loads and
     * only read afterwards.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
    static {
    	ALLOWED_VALUES.add("HLF1");
    	ALLOWED_VALUES.add("HLF2");
    	ALLOWED_VALUES.add("MM01");
    	ALLOWED_VALUES.add("MM02");
    	ALLOWED_VALUES.add("MM03");
    	ALLOWED_VALUES.add("MM04");
    	ALLOWED_VALUES.add("MM05");
    	ALLOWED_VALUES.add("MM06");
    	ALLOWED_VALUES.add("MM07");
    	ALLOWED_VALUES.add("MM08");
    	ALLOWED_VALUES.add("MM09");
    	ALLOWED_VALUES.add("MM10");
    	ALLOWED_VALUES.add("MM11");
    	ALLOWED_VALUES.add("MM12");
    	ALLOWED_VALUES.add("QTR1");
    	ALLOWED_VALUES.add("QTR2");
    	ALLOWED_VALUES.add("QTR3");
    	ALLOWED_VALUES.add("QTR4");
    }

    @Override
    protected void endElement(ElementParser ep) throws SAXException {
    	super.endElement(ep);
    	// The comparison is exact and case-sensitive, so "qtr1" fails where "QTR1" passes, and a
    	// null value is rejected too; the parse stops with the parser's current location.
    	if (!ALLOWED_VALUES.contains(value)) {
    		throw new SAXParseException("Value '" + value + "' not allowed", ep.getLocator());
    	}
    }
}
