/*
 * Keeps a string value and, after parsing, checks it against a pattern of two lowercase letters a
 * to z, such as "de"; "DE" fails.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ISO2ALanguageCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ISO2ALanguageCode(String value) {
		super(value);
	}

	public ISO2ALanguageCode() {
	}
	
	private static final Pattern PATTERN = Pattern.compile("[a-z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class handling runs first; the cast that follows requires the parser to be a
		// Parser instance, or a ClassCastException is thrown.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
