/*
 * String element for a currency code whose text is matched against a pattern when the element
 * ends.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}
	
	public ActiveOrHistoricCurrencyCode() {
	}
	
	/**
	 * Exactly three characters from A to Z: EUR and USD match, while eur and EURO do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
}
