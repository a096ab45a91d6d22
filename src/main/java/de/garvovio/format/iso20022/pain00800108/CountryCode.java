/*
 * Holds a country code as a string element. Once parsing of the element finishes, it checks the
 * text against a pattern of two uppercase letters A to Z.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public CountryCode(String value) { super(value); }
	public CountryCode() { super(); }

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}"); //NOSONAR
	/**
	 * super.endElement runs first so the value is complete before checkPattern runs; a lower-case
	 * "de" contains no match for the pattern.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser); //NOSONAR
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
