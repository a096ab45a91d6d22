package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a minium length of 3 digits and a maximum length of 4 digits.
 */
public class Min3Max4NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Min3Max4NumericText(String value) {super(value);}
	public Min3Max4NumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{3,4}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class fills the value first; the pattern demands three or four digits, so "12"
		// and "12345" both fail.
		super.endElement(parser);
		
		((Parser) parser).checkPattern(PATTERN);
	}

}
