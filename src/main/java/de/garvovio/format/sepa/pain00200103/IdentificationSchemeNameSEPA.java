/*
 * String element whose value is checked against a fixed set of allowed codes when its XML element
 * ends; the set holds only SEPA.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IdentificationSchemeNameSEPA extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	public IdentificationSchemeNameSEPA(String value)
	{
		super(value);
	}
	public IdentificationSchemeNameSEPA()
	{
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static
	{
		ALLOWED_VALUES.add("SEPA");
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// super.endElement runs first so that value is in place before the check. The HashSet
		// lookup is case-sensitive, so SEPA passes while sepa throws a SAXParseException carrying
		// the parser's location.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
}
