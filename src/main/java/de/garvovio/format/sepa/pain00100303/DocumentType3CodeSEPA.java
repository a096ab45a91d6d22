/*
 * A string code that is accepted only if it appears in ALLOWED_VALUES. The check runs when the
 * element ends, after the superclass's own end handling.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA
extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public DocumentType3CodeSEPA(String value) { super(value); }
	public DocumentType3CodeSEPA() { }
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A value outside the set, for example "ABCD", raises a SAXParseException that carries the
		// parser's locator.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
	/**
	 * The set holds exactly one entry, so "SCOR" is the only value that passes the check.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SCOR");
	}
}
