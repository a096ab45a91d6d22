/*
 * Wraps a code value whose length must be between 1 and 4 characters, checked when the parser
 * finishes the element.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalOrganisationIdentification1Code(String value) {
		super(value);
	}

	public ExternalOrganisationIdentification1Code() {
		super();
	}

	/**
	 * This class checks the range only here, not in the String constructor; a length of 4 passes,
	 * and 5 throws with the parser's locator.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}
