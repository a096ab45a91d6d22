package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a minium length of 2 digits and a maximum length of 3 digits.
 */
public class Min2Max3NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Min2Max3NumericText(String value) {super(value);}
	public Min2Max3NumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{2,3}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class fills the value first; the pattern demands two or three digits, so "5"
		// and "1234" both fail.
		super.endElement(parser);
		
		((Parser) parser).checkPattern(PATTERN);
	}

}
