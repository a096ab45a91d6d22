/*
 * Category purpose code read as text and accepted only with a length from one to four, checked
 * once the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Category purpose, als ein externer Code ausgedrückt. */
public class ExternalCategoryPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalCategoryPurpose1Code(String value) {
		super(value);
	}

	public ExternalCategoryPurpose1Code() {
	}

	/**
	 * Both bounds are inclusive: "ABCD" (4) passes, "" fails the minimum check and "ABCDE" (5)
	 * fails the maximum.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if(value.length() > 4) {
			throw new SAXException("Max length of 4 exeeded.");
		}
	}
	
}
