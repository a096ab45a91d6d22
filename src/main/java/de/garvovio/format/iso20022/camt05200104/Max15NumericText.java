/*
 * Holds a string checked at element end against a pattern of one to fifteen ASCII digits, so "007"
 * fits it and "-7" does not. The check casts the parser to this package's Parser.
 */
package de.garvovio.format.iso20022.camt05200104;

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

	public Max15NumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
