/*
 * Text element checked against a digits-only pattern when it closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Pattern: [0-9]{1,15}
 */
public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {
		super();
	}

	/**
	 * The value is one to fifteen ASCII digits with no sign, space or decimal point. Leading zeros
	 * such as '007' fit, while an empty value or '-5' does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}	
}
