/*
 * String element for a currency code that, after the superclass end handling, has the parser check
 * the text against a three-letter pattern.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * &lt;xs:simpleType name="ActiveOrHistoricCurrencyCode"&gt;
 * 
 * Currency according to ISO 4217
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyCode() {
		super();
	}

	/**
	 * Exactly three uppercase letters A to Z: "EUR" passes, "eur" and "EU" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}
