/*
 * Text element checked against a pattern of one to three decimal digits when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max3NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max3NumericText(String value) {
		super(value);
	}

	public Max3NumericText() {
	}


	/**
	 * Read as a match of the whole value, "7", "07" and "999" fit, while an empty value, "1000" or
	 * "1a" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
