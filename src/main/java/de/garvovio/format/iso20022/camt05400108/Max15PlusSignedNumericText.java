/*
 * Text element checked, when its end is parsed, against a pattern of decimal digits with an
 * optional leading plus sign.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max15PlusSignedNumericText(String value) {
		super(value);
	}

	public Max15PlusSignedNumericText() {
	}


	/**
	 * Read as a whole-value match, "+42" and "42" fit, while "-42", "++42" and a lone "+" do not;
	 * the digit part stays between one and fifteen digits.
	 */
	private static final Pattern PATTERN = Pattern.compile("[\\+]{0,1}[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
