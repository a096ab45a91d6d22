/*
 * String element whose finished text is checked against a digits-only pattern of 8 to 17
 * characters.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class UPICIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public UPICIdentifier (String value) {
		super(value);
	}

	public UPICIdentifier () {
	}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{8,17}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The check follows super.endElement so that it sees the complete value; for example
		// '12345678' has eight digits, while '1234567' has only seven and is too short.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
