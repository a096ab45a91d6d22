/*
 * A status reason code whose length must be 1 to 4 characters; values outside that range stop the
 * parse.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalStatusReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalStatusReason1Code( final String value ) {
		super(value);
	}

	public ExternalStatusReason1Code() {
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		super.endElement(parser);
		// Checked after the parent step. "AC01", 4 characters long, passes, while "AC011" exceeds
		// the maximum.
		if ( this.value.length() < 1 ) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		} else if ( this.value.length() > 4 ) {
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}

}
