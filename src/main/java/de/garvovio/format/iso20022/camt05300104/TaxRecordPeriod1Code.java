/*
 * A string element whose text is checked against a fixed set of 18 codes when its parsing ends.
 * Any other text makes the parse fail, with the parser's location attached.
 */
package de.garvovio.format.iso20022.camt05300104;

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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass handler runs before value is tested. The test is an exact, case-sensitive
		// set lookup, so "mm01" fails where "MM01" passes, and a null value fails with the message
		// Value 'null' not allowed.
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(18);
	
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


}
