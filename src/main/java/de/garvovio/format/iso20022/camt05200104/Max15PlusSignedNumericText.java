/*
 * Holds a string checked at element end against a pattern of an optional leading plus and one to
 * fifteen ASCII digits. "+42" and "42" fit it, while "-42" does not. The check casts the parser to
 * this package's Parser.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max15PlusSignedNumericText(String value)
	{
		super(value);
	}

	public Max15PlusSignedNumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[\\+]{0,1}[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
