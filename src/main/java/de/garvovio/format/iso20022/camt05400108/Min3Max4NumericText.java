/*
 * Text element whose value, once its element closes and the base class has finished its own end
 * handling, is checked against a pattern of three or four ASCII digits.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Min3Max4NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Min3Max4NumericText(String value) {
		super(value);
	}

	public Min3Max4NumericText() {
	}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{3,4}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The cast requires the parser to be a SimpleStringElement.Parser, or this throws
		// ClassCastException.
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser)
				.checkPattern(PATTERN);
	}
}
