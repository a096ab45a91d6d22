/*
 * Holds an individual transaction status code string that, after parsing, must be exactly RJCT,
 * the only entry in ALLOWED_VALUES; any other value raises a SAXParseException at the parser's
 * locator.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionIndividualStatusCodeSEPA extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public TransactionIndividualStatusCodeSEPA(final String value) {
		super(value);
	}
	public TransactionIndividualStatusCodeSEPA() { }

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

	static {
		ALLOWED_VALUES.add("RJCT");
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Matching is exact and case-sensitive, so "rjct" fails, and a null value is never
		// contained, so it fails as 'null'.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
