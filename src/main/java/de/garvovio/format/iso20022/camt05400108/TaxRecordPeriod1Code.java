/*
 * Checks a parsed period code against a fixed set of eighteen values when its element ends, and
 * fails the parse on anything else.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TaxRecordPeriod1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public TaxRecordPeriod1Code(String value) {
		super(value);
	}

	public TaxRecordPeriod1Code() {
		super();
	}

	/**
	 * Lookup uses exact String equality, so qtr1 fails even though QTR1 is allowed.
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
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs the inherited end handling before the check below.
		super.endElement(parser);
		// A value such as MM13 throws with the parser's current location. A null value is never in
		// the set and would fail as well.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
