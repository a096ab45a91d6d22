/*
 * Holds a text value that, when its element ends during parsing, the parser checks against a
 * pattern of one to fifteen ASCII digits.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value)
	{
		super(value);
	}

	public Max15NumericText()
	{
		super();
	}

	/**
	 * "0042" fits this pattern; "12a" and a 16-digit string do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The cast needs a SimpleStringElement.Parser; any other parser type throws
		// ClassCastException here.
		SimpleStringElement.Parser sse = (SimpleStringElement.Parser) parser;
		sse.checkPattern(PATTERN);
	}
}
