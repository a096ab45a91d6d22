/*
 * Holds a reversal reason code and checks its length when the element ends; anything outside 1 to
 * 4 characters raises a SAXParseException tied to the parser's location.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReversalReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalReversalReason1Code( final String value) {
		super( value);
	}

	public ExternalReversalReason1Code() {
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// The inherited end handling completes before value is inspected.
		super.endElement( parser);

		if ( value.length() < 1) {
			throw new SAXParseException( "Min length of 1 undershoot.",
					parser.getLocator());
		}
		// For example, a 4-character reason passes, and a 5-character one throws here.
		if ( value.length() > 4) {
			throw new SAXParseException( "Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}
