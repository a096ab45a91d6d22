/*
 * String element checked at its closing tag for a length of 1 to 35 characters and for at least
 * one non-whitespace character.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class ExternalPurposeCode extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public ExternalPurposeCode (String value)
	{
		super(value);
	}

	public ExternalPurposeCode ()
	{
		super();
	}

	/** 
	 * minLength: 1<br>
	 * maxLength: 35<br>
	 */
	private static final Pattern PATTERN = Pattern.compile(".*\\S+.*");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// Length checks run before the pattern: "" fails the minimum, a 36-character value fails
		// the maximum, and "   " passes both but fails the pattern because it has no
		// non-whitespace character.
		if (value.length() < 1) throw new SAXException("Min length of 1 undershoot.");
		if (value.length() > 35) throw new SAXException("Max length of 35 exeeded.");
		((Parser)parser).checkPattern(PATTERN);

	}
}
