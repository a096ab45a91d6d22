package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies information on the way in which a payment is to be created/can be modified, to satisfy a four-eyes and/or a six-eyes principle.
 *
 * Allowed values are: AUTH, FDET, FSUM and ILEV 
 */
public class Authorisation1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Authorisation1Code(String value)
	{
		super(value);
	}

	public Authorisation1Code()
	{
		super();
	}

	/**
	 * Sized for the four codes. It is filled once in the static block below and only read after
	 * that.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

	static
	{
		ALLOWED_VALUES.add("AUTH");
		ALLOWED_VALUES.add("FDET");
		ALLOWED_VALUES.add("FSUM");
		ALLOWED_VALUES.add("ILEV");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Must run first so that value holds the element text before the membership check.
		super.endElement(parser);

		// Only the four listed codes are accepted, matched case-sensitively, with the error
		// reporting the parser position.
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}

	}

}
