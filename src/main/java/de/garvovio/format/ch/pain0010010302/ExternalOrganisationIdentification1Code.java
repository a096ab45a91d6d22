/*
 * Organisation identification code, checked only for length after base handling. Its text must
 * have 1 to 4 characters, with no fixed set of permitted values.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExternalOrganisationIdentification1Code(String value){
		super(value);
	}

	public ExternalOrganisationIdentification1Code(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// An empty value fails here, and "ABCDE" (5 chars) fails the next test; both failures
		// report the parser's current location.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if(value.length()>4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
