/*
 * Text type that accepts only the literal UNLIMITED. After the base class reads the value, its
 * length must be exactly nine, and it must then pass the pattern check.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Unlimited9Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Unlimited9Text(String value) {
		super(value);
	}
	
	public Unlimited9Text() {
		
	}
	
	private static final Pattern PATTERN = Pattern.compile("UNLIMITED");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Length is tested before the pattern. For example, an 8-character value fails with the
		// minimum-length message and a 10-character one with the maximum-length message, and
		// neither reaches the pattern.
		if (this.value.length() < 9) {
			throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
		}
		if (this.value.length() > 9) {
			throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
		}
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
