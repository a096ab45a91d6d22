/*
 * Carries a currency code string. When its element ends, the inherited end handling runs and then
 * the value is checked against a fixed pattern.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}
	
	public ActiveOrHistoricCurrencyCode() { }
	
	/**
	 * Describes exactly three uppercase letters A to Z as a whole string: "EUR" fits it, while
	 * "eur" or "EURO" do not.
	 */
	private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
}
