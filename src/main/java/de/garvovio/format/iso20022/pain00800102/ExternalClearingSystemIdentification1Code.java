/*
 * Clearing system code kept as text; parsing rejects it at its end tag unless its length lies
 * between one and five.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Identifizierung eines Clearingsystems, die durch externe Listencode dargestellt wird. */
public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}

	public ExternalClearingSystemIdentification1Code() {
	}

	/**
	 * The limit here is five, one more than most sibling codes: "ABCDE" passes, while "ABCDEF"
	 * throws the maximum-length error.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if(value.length() > 5) {
			throw new SAXException("Max length of 5 exeeded.");
		}
	}
	
}
