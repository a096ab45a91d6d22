/*
 * String element for a twelve-character identifier that holds its text through SimpleStringElement
 * and checks it against a fixed regular expression when the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * International Security Identification Number ISO 6166
 *  
 * <ul>
 * <li>Type: String
 * <li>Facets: minLength(12) maxLength(12) pattern([A-Z0-9]{12,12})
 * </ul>
 */
public class ISINIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ISINIdentifier(String value) {
		super(value);
	}
	
	public ISINIdentifier() {
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}"); 
	/**
	 * Inherited end handling runs first, then the parser, cast to Parser, checks PATTERN; an
	 * 11-character value fails the exact {12,12} count, and so does any lowercase letter.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
