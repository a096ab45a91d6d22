/*
 * A currency code string checked on close against a pattern of three capital letters A to Z.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ActiveCurrencyCode(String value) {
		super(value);
	}

	public ActiveCurrencyCode() {
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class closes the value first, then the pattern check runs; for example EUR
		// fits, while eur does not.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}
