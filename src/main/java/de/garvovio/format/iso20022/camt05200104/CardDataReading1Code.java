/*
 * String element limited to eight card data reading method codes, checked against the set when the
 * element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardDataReading1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public CardDataReading1Code(String value)
	{
		super(value);
	}
	
	public CardDataReading1Code()
	{
	}
	/**
	 * Capacity 8 matches the eight codes added below. The check is an exact, case-sensitive
	 * membership test.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	static
	{
		ALLOWED_VALUES.add("BRCD"); //Balkencode der Karte
		ALLOWED_VALUES.add("CICC"); //IC-Karte
		ALLOWED_VALUES.add("CTLS"); //kontaktlose IC-Karte
		ALLOWED_VALUES.add("DFLE"); //Fall back usage of magnetischen Streifens
		ALLOWED_VALUES.add("ECTL"); //Kontaktlose E- Karte
		ALLOWED_VALUES.add("MGST"); //Magnetischer Streifen
		ALLOWED_VALUES.add("PHYS"); //Physikalische Überprüfung vor Ort
		ALLOWED_VALUES.add("TAGC"); //Zahlungsmarke
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The base class handles the value first. A value outside the set then throws a
		// SAXParseException with the parser's locator, so the error points at the element's
		// position.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
