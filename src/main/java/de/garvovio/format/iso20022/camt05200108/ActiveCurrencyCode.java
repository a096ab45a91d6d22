/*
 * A string element whose value is checked against a three-letter pattern when parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public ActiveCurrencyCode(String value) {
		super(value);
	}

	public ActiveCurrencyCode() {
		super();
	}

	/**
	 * Three upper-case letter currency code.
	 **/

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The base class finishes reading the text before the pattern is applied.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
