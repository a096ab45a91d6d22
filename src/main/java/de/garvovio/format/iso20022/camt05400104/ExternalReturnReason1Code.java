/*
 * Carries a code string whose length is validated to the range 1 to 4 when its element ends.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReturnReason1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalReturnReason1Code(String value) {
		super(value);
	}

	public ExternalReturnReason1Code() {
		super();
	}

	/**
	 * A value built through the String constructor is not checked by this class; only this
	 * end-of-element step throws, for example for a 6-character value.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}
