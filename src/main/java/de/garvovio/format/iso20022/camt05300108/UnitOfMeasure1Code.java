/*
 * Holds one unit-of-measure code as a string and, when parsing, rejects any text outside a fixed
 * set of four-letter codes. The set is built once in a static initialiser. endElement checks the
 * value against it only after the superclass's own endElement has run.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the unit of measure, in which the price is expressed.
 */
public class UnitOfMeasure1Code extends SimpleStringElement {

	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public UnitOfMeasure1Code(String value) {

		// Values given to this constructor are stored without any check against ALLOWED_VALUES;
		// only endElement performs that check.
		super(value);
	}

	/**
	 * Constructor.
	 */
	public UnitOfMeasure1Code() {

	}

	/**
	 * Allowed values.
	 */
	private final static HashSet<String>	ALLOWED_VALUES	= new HashSet<String>(35);

	static {

		// The 35 codes added here match the initial HashSet capacity. Matching is exact and
		// case-sensitive, so "KILO" passes but "kilo" would be rejected.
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

		// A null value also fails, since HashSet.contains(null) is false for this set. The
		// exception carries the parser's locator, giving the input position.
		if (!ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}
}
