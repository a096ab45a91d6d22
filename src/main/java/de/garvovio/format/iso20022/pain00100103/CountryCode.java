/*
 * A string value restricted to two upper-case letters. The check runs when the element ends during
 * a parse.
 */
package de.garvovio.format.iso20022.pain00100103;

public class CountryCode
	extends
		de.garvovio.ebics.schema.SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public CountryCode (String value)
	{
		super(value);
	}
	public CountryCode () {}
	
	/**
	 * The pattern allows exactly two characters, each from A to Z, so "DE" fits the pattern while
	 * "de" does not.
	 */
	private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[A-Z]{2,2}");
	/**
	 * The base endElement runs first, and only then is the pattern applied. The parser passed in
	 * must be a SimpleStringElement.Parser, or the cast throws ClassCastException.
	 */
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws
			org.xml.sax.SAXException
	{
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
