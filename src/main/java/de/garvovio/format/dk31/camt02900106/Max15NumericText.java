/*
 * Numeric-text element whose parsed value, after the base class ends the element, is checked
 * against a pattern of up to 15 digits.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement{
	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value){
		super(value);
	}

	public Max15NumericText(){
		super();
	}


	/**
	 * One to fifteen ASCII digits with leading zeros allowed, so "007" fits the pattern and a
	 * letter or a sixteenth digit does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
