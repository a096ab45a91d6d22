/*
 * Wraps a code whose text must be 1 to 4 characters long once its end tag is handled; outside that
 * range a SAXParseException is thrown, carrying the parser's locator position.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalPersonIdentification1Code( final String value) {
		super( value);
	}

	public ExternalPersonIdentification1Code() {
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		super.endElement( parser);

		// The bounds are checked only after super.endElement has returned.
		if ( value.length() < 1) {
			throw new SAXParseException( "Min length of 1 undershoot.",
					parser.getLocator());
		}

		// For example, a 5-character code passes the first check and fails here, while 1 to 4
		// characters pass both.
		if ( value.length() > 4) {
			throw new SAXParseException( "Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}
