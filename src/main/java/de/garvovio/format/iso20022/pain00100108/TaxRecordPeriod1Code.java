/*
 * Restricts a string element to a fixed set of eighteen codes in three groups, loaded once into a
 * static set. The check runs in endElement after the base class has handled the element. Only
 * values that pass through parsing are checked; a value given to the constructor is not checked
 * here.
 */
package de.garvovio.format.iso20022.pain00100108;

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
	 * The capacity of 18 matches the number of codes added below. The set is filled once when the
	 * class loads and is only read afterwards.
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
		super.endElement(parser);
		// Matching is exact and case-sensitive, so "mm01" fails. A null value also fails, because
		// HashSet.contains(null) is false for this set, and the message then reads Value 'null'
		// not allowed.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
