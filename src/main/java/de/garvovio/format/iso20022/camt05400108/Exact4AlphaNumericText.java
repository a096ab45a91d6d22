/*
 * Holds a text value checked against a four-character letter-or-digit pattern, such as "AB12",
 * once its element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Exact4AlphaNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Exact4AlphaNumericText(String value) {
		super(value);
	}

	public Exact4AlphaNumericText() {
	}

	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The superclass finishes first, and the cast requires the parser to be this package's
		// Parser or a ClassCastException follows.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
