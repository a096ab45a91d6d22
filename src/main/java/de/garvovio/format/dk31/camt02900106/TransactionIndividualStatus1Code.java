/*
 * A string element whose parsed text must be one of eight fixed status codes, otherwise a
 * SAXParseException is thrown when the element ends. Values passed to the String constructor are
 * not checked here.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionIndividualStatus1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public TransactionIndividualStatus1Code(String value) {
		super(value);
	}

	public TransactionIndividualStatus1Code() {

	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACCR");
		ALLOWED_VALUES.add("ACSC");
		ALLOWED_VALUES.add("ACSP");
		ALLOWED_VALUES.add("ACTC");
		ALLOWED_VALUES.add("ACWC");
		ALLOWED_VALUES.add("PDNG");
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Uses the same exact, case-sensitive match as the other code types: "RJCT" passes, while
		// "Rjct" throws with the document position from the locator.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
