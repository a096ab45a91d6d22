package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies an numeric string with a minium length of 8 digits and a maximum length of 28 digits.
 */
public class Min8Max28NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Min8Max28NumericText(String value) {super(value);}
	public Min8Max28NumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{8,28}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class fills the value first; the pattern demands eight to twenty-eight digits
		// with no sign or separator.
		super.endElement(parser);
		
		((Parser) parser).checkPattern(PATTERN);
	}

}
