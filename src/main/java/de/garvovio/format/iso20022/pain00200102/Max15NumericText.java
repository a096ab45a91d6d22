/*
 * Text element whose content is checked against a digits-only pattern when its closing tag is
 * parsed.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L; 
	
	public Max15NumericText(String value) { super(value); }
	@Deprecated
	public Max15NumericText() {}

	/**
	 * Describes one to fifteen characters from 0 to 9, with no sign, point or spaces.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	/**
	 * The pattern check runs before super.endElement, the reverse of the length-checked text
	 * types.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		((StringParser) parser).checkPattern(PATTERN);
		super.endElement(parser);
	}
}
