/*
 * Text element whose value, once its element closes, is checked against a pattern of eight to
 * twenty-eight ASCII digits. For example, 12345678 can satisfy the pattern, while 1234567 has only
 * seven digits and holds no matching run.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min8Max28NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Min8Max28NumericText(String value) {
		super(value);
	}

	public Min8Max28NumericText() {
	}

	/**
	 * The pattern is compiled once and shared by every instance, and [0-9] admits only ASCII
	 * digits.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{8,28}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser)
				.checkPattern(PATTERN);
	}
}
