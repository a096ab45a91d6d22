/*
 * Holds a currency code element and, when its closing tag is parsed, checks the text against a
 * pattern of three uppercase letters, e.g. "EUR" fits and "eur" does not.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class CurrencyCode extends SimpleStringElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public CurrencyCode (String value)
	{
		super(value);
	}

	public CurrencyCode ()
	{
		super();
	}

	/** 
	 * Genau drei Großbuchstaben.<br>
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Base end handling runs before the pattern check; the cast only succeeds when the parser
		// is of the nested Parser type.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);

	}
}
