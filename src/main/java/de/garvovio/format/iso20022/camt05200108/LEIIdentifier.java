/*
 * Text element checked against a fixed pattern when it closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Pattern: [A-Z0-9]{18,18}[0-9]{2,2}
 */
public class LEIIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public LEIIdentifier(String value) {
		super(value);
	}

	public LEIIdentifier() {
		super();
	}

	/**
	 * The value is twenty characters in all: eighteen uppercase letters or digits, then two
	 * digits. 'ABCDEFGHIJ0123456789' fits, while a lowercase letter or a letter in the last two
	 * places does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}	
}
