/*
 * A string code whose parsed text must be one to four characters long, with both bounds checked
 * when the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Identifizierung, die von Externe Konto ID geschema genutzt wird. */
public class ExternalAccountIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalAccountIdentification1Code(String value) {
		super(value);
	}

	public ExternalAccountIdentification1Code() {
	}

	/**
	 * Once the superclass has set value, an empty text throws the minimum error and a
	 * five-character text throws the maximum error; a length of 4 passes.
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
