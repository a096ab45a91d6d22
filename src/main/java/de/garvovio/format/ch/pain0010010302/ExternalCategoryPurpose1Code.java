/*
 * Category purpose code, checked only by length after the base handling. Its text must have 1 to 4
 * characters, and no fixed list of values applies.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCategoryPurpose1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExternalCategoryPurpose1Code(String value){
		super(value);
	}

	public ExternalCategoryPurpose1Code(){	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// length() counts UTF-16 chars: an empty value fails this test, "ABCDE" (5) fails the next
		// one, and "ABCD" passes.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if(value.length()>4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}
