/*
 * String element for a currency code. Once its text is read, the text is checked against a pattern
 * of exactly three uppercase letters A to Z.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}
	public ActiveOrHistoricCurrencyCode() { super(); }
	
	
	/**
	 * 'USD' fits the pattern, while 'usd' fails it because the class allows only uppercase A to Z.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
