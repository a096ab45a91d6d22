/*
 * String element whose end-of-element step checks the text against a ten-character pattern before
 * the base handling runs.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class IBEIIdentifier extends SimpleStringElement {

	public IBEIIdentifier(String value) {
		super(value);
	}

	@Deprecated
	public IBEIIdentifier() {
	}
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Two capital letters, then seven characters from digits and capitals other than A, E, I, O, U
	 * and Y, then one digit.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}[B-DF-HJ-NP-TV-XZ0-9]{7,7}[0-9]{1,1}");
	
	@Override
    protected void endElement(ElementParser parser) throws SAXException {
		((SimpleStringElement.StringParser) parser).checkPattern(PATTERN);
		super.endElement(parser);
    }
	
}
