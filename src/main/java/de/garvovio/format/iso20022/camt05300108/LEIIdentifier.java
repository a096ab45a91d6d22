/*
 * An identifier string checked against a fixed pattern once its element has been parsed.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class LEIIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public LEIIdentifier(String value) {
		super(value);
	}

	public LEIIdentifier() {
	}
	
	/**
	 * Twenty characters in all: 18 uppercase letters or digits followed by 2 digits, so
	 * "ABCDEFGHIJ12345678" plus "90" fits, while lowercase letters or a letter among the last two
	 * do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class finishes the element before the parser checks the text against the
		// pattern.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
