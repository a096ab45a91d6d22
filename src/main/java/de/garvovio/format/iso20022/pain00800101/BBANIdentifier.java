package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Identifier used nationally by financial institutions, ie, in payment
 * streams, to uniquely identify the account of a customer at a financial
 * institution.
 * 
 */

public class BBANIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * @see #BBANIdentifier()
	 */
	public BBANIdentifier(String value) {
		super(value);
	}

	/**
	 * @see #BBANIdentifier(String)
	 */
	public BBANIdentifier() {
		super();
	}

	/**
	 * Accepts 1 to 30 ASCII letters or digits; spaces and punctuation fail.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The value must be parsed before the pattern check; the cast assumes the parser is this
		// package's Parser.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
