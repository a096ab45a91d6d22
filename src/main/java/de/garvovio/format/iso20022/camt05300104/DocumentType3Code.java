/*
 * Restricts a string element to six fixed codes, filled once in the static initialiser. After the
 * superclass's endElement, the inherited value is looked up in the set, and a SAXParseException
 * carrying the parser's locator is thrown if it is absent. Values given to the String constructor
 * are not checked here.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public DocumentType3Code(String value) {
		super(value);
	}

	public DocumentType3Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Called before the lookup; matching is exact and case-sensitive, so "disp" is rejected
		// while "DISP" passes.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + this.value + "' not allowed",  parser.getLocator());
	}
	
}
