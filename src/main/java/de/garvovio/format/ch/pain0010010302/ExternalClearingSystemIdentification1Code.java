/*
 * Clearing system code, checked only by length once the base class has read it. Its text must have
 * 1 to 5 characters, and any value in that range is accepted.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExternalClearingSystemIdentification1Code(String value){
		super(value);
	}

	public ExternalClearingSystemIdentification1Code(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// For example, "" fails the minimum, "ABCDEF" (6 chars) fails the maximum, and "ABCDE"
		// passes; both failures throw at the parser's locator.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if(value.length()>5)
			throw new SAXParseException("Max length of 5 exeeded.",parser.getLocator());
	}
}
