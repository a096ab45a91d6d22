/*
 * Checks a string element against a fixed set of eighteen codes once the element ends. Any other
 * value is rejected with a parse error at the parser's current location.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TaxRecordPeriod1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public TaxRecordPeriod1Code(final String value)
	{
		super(value);
	}

	public TaxRecordPeriod1Code()
	{
		super();
	}

	/**
	 * Filled once by the static block below. Lookups are exact and case-sensitive, so "mm01" or "
	 * MM01" is not found.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
	static
	{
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
	protected void endElement(final ElementParser parser) throws SAXException
	{
		// The check below reads this.value only after the superclass end handling has run.
		super.endElement(parser);

		// Null was never added to the set, so an element whose value is still null also fails this
		// test.
		if (!ALLOWED_VALUES.contains(this.value))
		{
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}
}
