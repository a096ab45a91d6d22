/*
 * Holds an identifier that must be "CH" followed by exactly six digits, checked against a pattern
 * after the inherited end-of-element handling.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CHIPSUniversalIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public CHIPSUniversalIdentifier(String value) {
		super(value);
	}
	public CHIPSUniversalIdentifier() {
	}
	
	/**
	 * CH012345 matches, while CH12345 (five digits) and ch012345 (lowercase prefix) do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("CH[0-9]{6,6}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
