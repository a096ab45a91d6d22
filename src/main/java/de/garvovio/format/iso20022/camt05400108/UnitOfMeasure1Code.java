/*
 * Parses a unit-of-measure code as a string element. At the end of the element it rejects any
 * value outside a fixed set of 35 four-letter codes, held in one static set shared by all
 * instances.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** 
 * Unit of measure code. 
 */
public class UnitOfMeasure1Code  extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Values given here are not compared against ALLOWED_CODES; only endElement performs that
	 * check.
	 */
	public UnitOfMeasure1Code(String value)
	{
		super(value);
	}
	public UnitOfMeasure1Code() {}
	
	private static final HashSet<String> ALLOWED_CODES = new HashSet<>(35);
	
	static
	{
		ALLOWED_CODES.add("ACRE");
		ALLOWED_CODES.add("ARES");
		ALLOWED_CODES.add("CELI");
		ALLOWED_CODES.add("CMET");
		ALLOWED_CODES.add("FOOT");
		ALLOWED_CODES.add("GBGA");
		ALLOWED_CODES.add("GBOU");
		ALLOWED_CODES.add("GBPI");
		ALLOWED_CODES.add("GBQA");
		ALLOWED_CODES.add("GRAM");
		ALLOWED_CODES.add("HECT");
		ALLOWED_CODES.add("INCH");
		ALLOWED_CODES.add("KILO");
		ALLOWED_CODES.add("KMET");
		ALLOWED_CODES.add("LITR");
		ALLOWED_CODES.add("METR");
		ALLOWED_CODES.add("MILE");
		ALLOWED_CODES.add("MILI");
		ALLOWED_CODES.add("MMET");
		ALLOWED_CODES.add("PIEC");
		ALLOWED_CODES.add("PUND");
		ALLOWED_CODES.add("SCMT");
		ALLOWED_CODES.add("SMET");
		ALLOWED_CODES.add("SMIL");
		ALLOWED_CODES.add("SQFO");
		ALLOWED_CODES.add("SQIN");
		ALLOWED_CODES.add("SQKI");
		ALLOWED_CODES.add("SQMI");
		ALLOWED_CODES.add("SQYA");
		ALLOWED_CODES.add("TONS");
		ALLOWED_CODES.add("USGA");
		ALLOWED_CODES.add("USOU");
		ALLOWED_CODES.add("USPI");
		ALLOWED_CODES.add("USQA");
		ALLOWED_CODES.add("YARD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so KILO passes while kilo fails. A null value
		// also fails, because HashSet.contains(null) is false when null was never added. The
		// exception carries the parser locator for the error position.
		if (!ALLOWED_CODES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
