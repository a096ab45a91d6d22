/*
 * String element whose text, at its closing tag, is checked against a pattern of exactly thirteen
 * digits, e.g. "1234567890123" fits and a twelve-digit value does not.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class EANGLNIdentifier extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public EANGLNIdentifier (String value)
	{
		super(value);
	}

	public EANGLNIdentifier ()
	{
		super();
	}

	/** 
	 * Genau dreizehn Ziffern.<br>
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{13,13}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Base handling comes first, then the pattern check through the nested Parser cast.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);

	}
}
