/*
 * Text element whose value is checked against a two-digit pattern when the element closes.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Exact2NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Exact2NumericText(String value) {
		super(value);
	}

	public Exact2NumericText() {
		super();
	}

	/**
	 * Describes exactly two ASCII digits: "07" matches, while "7" or "7a" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass endElement runs before the pattern check. The cast requires the parser to
		// be a Parser, or it throws ClassCastException.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
