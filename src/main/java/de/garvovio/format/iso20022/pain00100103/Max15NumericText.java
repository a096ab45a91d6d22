/*
 * Numeric-text value type whose closing check hands the parser a pattern of one to fifteen ASCII
 * digits.
 */
package de.garvovio.format.iso20022.pain00100103;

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
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException 
	{
		// After the base end handling, the parser is cast to SimpleStringElement.Parser, which
		// throws ClassCastException for any other parser type.
		super.endElement(parser);
		
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
