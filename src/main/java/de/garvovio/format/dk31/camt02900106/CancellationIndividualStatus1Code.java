/*
 * A string element that accepts only the codes ACCR, PDCR and RJCR when it is parsed. The check
 * runs in endElement after the base class has handled the element, and a failure throws a
 * SAXParseException that carries the parser's location.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CancellationIndividualStatus1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CancellationIndividualStatus1Code(String value) {
		super(value);
	}

	public CancellationIndividualStatus1Code() {
	}

	/**
	 * Sized for the three codes added in the static block below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(3);
	
	static {
		ALLOWED_VALUES.add("ACCR");
		ALLOWED_VALUES.add("PDCR");
		ALLOWED_VALUES.add("RJCR");
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// The match is exact and case-sensitive: 'PDCR' passes, while 'pdcr' or ' PDCR' throws.
		// Values passed to the constructor never reach this check.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	


}
