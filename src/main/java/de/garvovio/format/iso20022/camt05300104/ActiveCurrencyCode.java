/*
 * Currency code string that, once its element ends, is checked against a pattern of three
 * uppercase letters A to Z, so EUR passes while eur fails. The pattern is compiled once and shared
 * by all instances.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode
	extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ActiveCurrencyCode(final java.lang.String value) {
		super(value);
	}

	public ActiveCurrencyCode() {
	}
	
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
