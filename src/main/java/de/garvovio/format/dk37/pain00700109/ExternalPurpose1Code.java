/*
 * Holds a purpose code that is checked when its end tag is handled: fewer than 1 or more than 4
 * characters raises a SAXParseException at the parser's location.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalPurpose1Code( final String value) {
		super( value);
	}

	public ExternalPurpose1Code() {
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// The superclass step runs first, and only then is value measured.
		super.endElement( parser);

		if ( value.length() < 1) {
			throw new SAXParseException( "Min length of 1 undershoot.",
					parser.getLocator());
		}

		// A code such as ABCDE, at 5 characters, is rejected here.
		if ( value.length() > 4) {
			throw new SAXParseException( "Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}
