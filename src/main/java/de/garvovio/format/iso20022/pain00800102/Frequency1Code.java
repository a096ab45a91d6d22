/*
 * Frequency code element whose parsed string must be one of eight four-letter codes; the check
 * runs when the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Frequency1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Frequency1Code(String value)
	{
		super(value);
	}

	public Frequency1Code()
	{
	}

	/**
	 * Codes accepted on parse. The lookup is exact and case-sensitive, so "MNTH" passes and "mnth"
	 * is rejected with a SAXException.
	 */
	private static final HashSet<String> ALLOWED_VALUES= new HashSet<String>(8);
	static
	{
		ALLOWED_VALUES.add("ADHO");
		ALLOWED_VALUES.add("DAIL");
		ALLOWED_VALUES.add("INDA");
		ALLOWED_VALUES.add("MIAN");
		ALLOWED_VALUES.add("MNTH");
		ALLOWED_VALUES.add("QURT");
		ALLOWED_VALUES.add("WEEK");
		ALLOWED_VALUES.add("YEAR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The superclass handling runs first, so value holds the parsed text before it is checked.
		// Values passed to the String constructor are not checked against this set.
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(value))	throw new SAXException("Value '" + value + "' not allowed");
	}
}
