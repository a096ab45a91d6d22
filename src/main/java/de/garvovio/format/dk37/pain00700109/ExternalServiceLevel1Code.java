/*
 * Holds a service level code and checks it at the end of the element; a length below 1 or above 4
 * raises a SAXParseException with the parser's locator.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalServiceLevel1Code( final String value) {
		super( value);
	}

	public ExternalServiceLevel1Code() {
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// The length checks follow the superclass end handling.
		super.endElement( parser);

		if ( value.length() < 1) {
			throw new SAXParseException( "Min length of 1 undershoot.",
					parser.getLocator());
		}
		// For example, three characters pass, and five characters stop parsing here.
		if ( value.length() > 4) {
			throw new SAXParseException( "Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}
