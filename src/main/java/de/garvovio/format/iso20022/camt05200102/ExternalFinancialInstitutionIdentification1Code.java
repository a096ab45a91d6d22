/*
 * String element that, once its end tag is processed, throws unless the collected text has between
 * 1 and 4 characters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends
		SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalFinancialInstitutionIdentification1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstitutionIdentification1Code() {
		super();
	}

	/**
	 * The checks run after super.endElement, so they see the final value. An empty string fails
	 * the first check and five characters fail the second, both reporting the locator position.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		}
		if (value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}
