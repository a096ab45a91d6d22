/*
 * String element whose value, after its closing tag, must be in a fixed set holding only "MIXD";
 * any other value fails parsing with a SAXException that quotes it.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class Grouping1Code extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public Grouping1Code (String value)
	{
		super(value);
	}

	public Grouping1Code ()
	{
		super();
	}

	/**
	 * Erlaubte Werte: MIXD<br>
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static
	{
		ALLOWED_VALUES.add("MIXD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// Base handling runs first; the lookup is exact and case-sensitive, so "mixd" is rejected.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '"+value+"' not allowed");
	}
}
