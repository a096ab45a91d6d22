/*
 * Financial institution code, validated only by length after the base handling. Its text must hold
 * between 1 and 4 characters, and no list of allowed values is checked.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExternalFinancialInstitutionIdentification1Code(String value){
		super(value);
	}

	public ExternalFinancialInstitutionIdentification1Code(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// The minimum is tested before the maximum, so an empty value always reports the minimum
		// error, and "ABCDE" (5) reports the maximum.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if(value.length()>4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
