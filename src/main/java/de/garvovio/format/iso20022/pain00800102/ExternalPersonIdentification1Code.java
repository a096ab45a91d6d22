/*
 * Person identification code stored as text; its length must lie within one to four characters,
 * which is checked when the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Identifizierung einer Person, so wie sie von einem externen Listencode dargestellt wird. */
public class ExternalPersonIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalPersonIdentification1Code(String value) {
		super(value);
	}

	public ExternalPersonIdentification1Code() {
	}

	/**
	 * Only the length is tested, not the characters: "A1 " with length 3 passes, while five
	 * characters exceed the bound.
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
