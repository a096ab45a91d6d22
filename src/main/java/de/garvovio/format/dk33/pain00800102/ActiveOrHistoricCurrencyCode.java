/*
 * String element whose value is checked, after the superclass end handling and through the cast
 * parser, against a pattern of three characters from A to Z, such as EUR.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Currency code of three upper-case letters
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}
	public ActiveOrHistoricCurrencyCode() {
	}
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
