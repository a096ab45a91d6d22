/*
 * Numeric text element whose content is checked against a pattern of one to fifteen digits 0 to 9,
 * such as 123. The check runs after super.endElement, through a cast of the parser to this
 * package's Parser type.
 */
package de.garvovio.format.sepa.pain00200103;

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
	}
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
