/*
 * Financial institution code stored as text and checked, after the superclass ends the element, to
 * be one to four characters long.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/** Identifizierung des Empfängers eines Lastschriftprotokolls in Übereinstimmung mit einem im ISO Code verwahrten Code */
public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ExternalFinancialInstitutionIdentification1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstitutionIdentification1Code() {
	}

	/**
	 * String.length counts UTF-16 units. An empty element throws the minimum error before the
	 * maximum check runs, and "ABCDE" throws the maximum error.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if(value.length() > 4) {
			throw new SAXException("Max length of 4 exeeded.");
		}
	}
	
}
