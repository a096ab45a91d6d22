/*
 * Wraps a code value read as element text. Once the element ends, its length must be one to four
 * characters, otherwise a SAXParseException built with the parser's locator aborts the parse.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReturnReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1;

	public ExternalReturnReason1Code(final String value) {
		super(value);
	}

	public ExternalReturnReason1Code() {
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// These bounds are applied only in endElement, so they govern parsed input; the shown
		// value constructor performs no length check of its own.
		if (this.value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (this.value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
}
