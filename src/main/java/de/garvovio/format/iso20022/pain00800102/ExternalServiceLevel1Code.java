/*
 * Service level code stored as text; parsing accepts it only with one to four characters, tested
 * as its element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Level der von externem Code ausgedrückten Services. */
public class ExternalServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalServiceLevel1Code(String value) {
		super(value);
	}

	public ExternalServiceLevel1Code() {
	}

	/**
	 * Both bounds are inclusive, so lengths 1 through 4 pass. An empty element throws the minimum
	 * error, and no other content check is made.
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
