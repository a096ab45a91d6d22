/*
 * A code string whose length must be 1 to 35 characters; values outside that range stop the parse.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalLocalInstrument1Code( final String value ) {
		super(value);
	}

	public ExternalLocalInstrument1Code() {
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		super.endElement(parser);
		// Both checks run after the parent's endElement. A length of 0 reports the minimum error
		// and 36 reports the maximum; 1 through 35 pass.
		if ( this.value.length() < 1 ) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		} else if ( this.value.length() > 35 ) {
			throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
		}
	}

}
