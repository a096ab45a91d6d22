/*
 * Purpose code read as text and rejected at its end tag unless it has one to four characters.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Purpose, als ein externer Code ausgedrückt. */
public class ExternalPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalPurpose1Code(String value) {
		super(value);
	}

	public ExternalPurpose1Code() {
	}

	/**
	 * The checks follow super.endElement, so value holds the parsed text; "ABCDE" (5) throws the
	 * maximum error.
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
