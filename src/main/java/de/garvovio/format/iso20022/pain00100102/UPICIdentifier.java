/*
 * A string element whose closing step runs the base class's end handling first and then checks the
 * text against a pattern of 8 to 17 digits. The parser passed in must be a Parser, or the cast
 * throws ClassCastException.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class UPICIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public UPICIdentifier(String value) {
		super(value);
	}

	public UPICIdentifier() { }

	private static final Pattern PATTERN = Pattern.compile("[0-9]{8,17}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}

}
