/*
 * Text element checked, when its end is parsed, against a pattern of two or three decimal digits.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min2Max3NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Min2Max3NumericText(String value) {
		super(value);
	}

	public Min2Max3NumericText() {
	}


	/**
	 * Read as a match of the whole value, "05" and "123" fit, while "5" is too short and "1234"
	 * too long.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{2,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
