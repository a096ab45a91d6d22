/*
 * Holds a unit-of-measure code as text and checks it when its XML element closes. Any value
 * outside a fixed set of 35 four-letter codes makes it throw a parse exception at the parser's
 * current location. The set is built once in a static block and shared by all instances.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the code for units of measures.
 * 
 * 
 */
public class UnitOfMeasure1Code  extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public UnitOfMeasure1Code(String value) {
		super(value);
	}

	public UnitOfMeasure1Code() {
		super();
	}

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
        // The base class handling runs first, and then the inherited value is tested. The test is
        // exact and case-sensitive, so KILO passes while kilo, or KILO with a trailing space,
        // throws. A null value also throws, because the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) 
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
