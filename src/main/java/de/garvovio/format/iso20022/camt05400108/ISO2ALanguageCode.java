/*
 * Holds a language code string that must be exactly two lowercase ASCII letters, checked when its
 * element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ISO2ALanguageCode extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ISO2ALanguageCode( String value)
	{
	  super(value);
	}

	public ISO2ALanguageCode()
	{
	  super();
	}

	/**
	 * Matches "de" or "en" but not "DE", "d" or "deu", since {2,2} means exactly two characters.
	 */
	private static final Pattern PATTERN = Pattern.compile( "[a-z]{2,2}");

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
	  // The base handling runs first, then the pattern check; the cast requires the parser to be a
	  // SimpleStringElement.Parser.
	  super.endElement(parser);
	  ( (SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
