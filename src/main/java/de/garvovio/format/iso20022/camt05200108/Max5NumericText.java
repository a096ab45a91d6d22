/*
 * Text element checked against a short digits-only pattern when it closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Pattern: [0-9]{1,5}
 */
public class Max5NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max5NumericText(String value) {
		super(value);
	}

	public Max5NumericText() {
		super();
	}

	/**
	 * The value is one to five ASCII digits with no sign or space. '7' and '00123' fit, while
	 * '123456' and an empty value do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,5}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}	
}
