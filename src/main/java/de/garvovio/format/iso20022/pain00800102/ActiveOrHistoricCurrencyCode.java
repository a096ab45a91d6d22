/*
 * String element whose finished text is checked against a pattern of three uppercase letters A to
 * Z.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyCode (String value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyCode () {
	}

	/**
	 * For example 'EUR' fits; 'eur' contains no uppercase letters, so it cannot match.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
