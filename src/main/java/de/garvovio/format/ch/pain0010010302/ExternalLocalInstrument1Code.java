/*
 * Local instrument code, validated only by length once the base class is done. It allows 1 to 35
 * characters, a wider range than the four-character External codes.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExternalLocalInstrument1Code(String value){
		super(value);
	}

	public ExternalLocalInstrument1Code(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// A 35-character value passes, while one of 36 throws a SAXParseException at the parser's
		// locator.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if(value.length()>35)
			throw new SAXParseException("Max length of 35 exeeded.",parser.getLocator());
	}
}
