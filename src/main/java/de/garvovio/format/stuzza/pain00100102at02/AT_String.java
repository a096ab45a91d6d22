/*
 * Holds free text limited to ASCII letters, digits, German umlauts, ß and a listed set of
 * punctuation and symbols, checked after the inherited end-of-element handling.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class AT_String extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public AT_String(String value) {
		super(value);
	}
	public AT_String() {
	}
	
	/**
	 * The whole character group is repeated with *, so the pattern itself sets no minimum length.
	 * A value such as "é" fails because that letter is not in the set.
	 */
	private static final Pattern PATTERN = Pattern.compile("([\\-a-zA-Z0-9/\\?:\\(\\)\\.,'\\+ äöüßÄÖÜ&><\"\\|€$§%!=#~;\\*\\{\\}\\[\\]@\\\\_°\\^])*");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
