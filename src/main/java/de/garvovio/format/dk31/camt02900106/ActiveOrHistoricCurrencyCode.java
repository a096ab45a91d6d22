/*
 * Currency code element: after the element ends, its text is checked against a pattern of three
 * capital letters. For example, EUR fits the character class and eur does not.
 */
package de.garvovio.format.dk31.camt02900106;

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
	 * The quantifier {3,3} means exactly three characters, each from A to Z.
	 */
	private static final Pattern PATTERN= Pattern.compile( "[A-Z]{3,3}" );

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
