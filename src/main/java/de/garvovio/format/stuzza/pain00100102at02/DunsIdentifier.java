/*
 * String element whose text, at its closing tag, is checked against a pattern of exactly nine
 * digits, e.g. "123456789" fits and the eight-digit "12345678" does not.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class DunsIdentifier extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public DunsIdentifier (String value)
	{
		super(value);
	}

	public DunsIdentifier ()
	{
		super();
	}

	/** 
	 * Genau neun Ziffern.<br>
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Base handling comes first, then the pattern check through the nested Parser cast.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);

	}
}
