/*
 * String element whose value, after its closing tag, must be in a fixed set holding only "SCOR";
 * anything else fails parsing with a SAXException that quotes the value.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class DocumentType3Code extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public DocumentType3Code (String value)
	{
		super(value);
	}

	public DocumentType3Code ()
	{
		super();
	}

	/**
	 * Erlaubte Werte: SCOR<br>
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static
	{
		ALLOWED_VALUES.add("SCOR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// The HashSet lookup is exact and case-sensitive, so "scor" or "SCOR " with a trailing
		// space is rejected.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '"+value+"' not allowed");
	}
}
