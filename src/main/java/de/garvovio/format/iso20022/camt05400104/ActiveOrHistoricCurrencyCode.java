/*
 * String element checked, on closing, against a pattern of three uppercase letters.
 */
package de.garvovio.format.iso20022.camt05400104;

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
	 * Requires exactly three characters from A to Z, so USD matches, while usd and US do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checked only after the base endElement has run, using the parser cast to
		// SimpleStringElement.Parser.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
