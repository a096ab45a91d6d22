/*
 * Holds a numeric text value. After the inherited end-of-element handling, the value is checked
 * against a pattern of one to fifteen ASCII digits, and there is no separate length test.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) { super(value); }
	public Max15NumericText() { }
	
	/**
	 * The quantifier alone caps the length at 15 and the floor at 1.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
		
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
