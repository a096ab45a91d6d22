/*
 * String element whose value is checked, after the superclass end handling and through the cast
 * parser, against a pattern of two characters from A to Z, such as DE.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Country code identifying the country
 */
public class CountryCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CountryCode(String value) {
		super(value);
	}
	public CountryCode() {
	}
	/**
	 * Upper case only: lower-case letters such as de fall outside the class A to Z.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
