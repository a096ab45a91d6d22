/*
 * Local instrument code held as text; when its element ends it must have one to thirty-five
 * characters, a wider limit than the other codes here.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Identifizierung, die aus einem externen Schema stammt. */
public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalLocalInstrument1Code(String value) {
		super(value);
	}

	public ExternalLocalInstrument1Code() {
	}

	/**
	 * A 35-character text passes and a 36-character one throws; values set through the constructor
	 * are not checked.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if(value.length() > 35) {
			throw new SAXException("Max length of 35 exeeded.");
		}
	}
	
}
