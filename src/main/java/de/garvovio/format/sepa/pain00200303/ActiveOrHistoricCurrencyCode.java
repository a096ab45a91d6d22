/*
 * Currency code string element whose parsed text is checked against a three-letter pattern after
 * the superclass's endElement.
 */
package de.garvovio.format.sepa.pain00200303;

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
	 * The pattern is exactly three uppercase letters A to Z, so "USD" fits and "usd" does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
}
