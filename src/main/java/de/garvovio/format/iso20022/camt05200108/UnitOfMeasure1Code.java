/*
 * String element limited to a fixed set of unit codes. Once the base class has finished an
 * element, endElement rejects any value not in ALLOWED_VALUES. The SAXParseException it throws
 * carries the parser's position.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UnitOfMeasure1Code extends SimpleStringElement
 {
	private static final long serialVersionUID = 1L;

	public UnitOfMeasure1Code(String value) {
		super(value);
	}

	public UnitOfMeasure1Code() {
		super();
	}

	/**
	 * Sized for the 35 codes added below. The lookup is an exact, case-sensitive match, so a value
	 * in lower case or with surrounding spaces is rejected.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(35);

	static {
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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A null value is never in the set, so it is rejected as well. The String constructor does
		// no check of its own; only parsing runs this test.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}
