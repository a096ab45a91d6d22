/*
 * A string element for an individual transaction status whose text is checked against a fixed code
 * set once the base class has stored it.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionIndividualStatusCodeSEPA extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public TransactionIndividualStatusCodeSEPA(String value)
	{
		super(value);
	}

	public TransactionIndividualStatusCodeSEPA()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static
	{
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// Only RJCT is in the set, so every other text, or a null value, ends parsing with a
		// SAXParseException at the locator's position.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
