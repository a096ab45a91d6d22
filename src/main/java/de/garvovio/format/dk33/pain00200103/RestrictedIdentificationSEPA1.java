/*
 * Holds an identification string checked against a pattern once its text is read. The pattern
 * allows 1 to 35 characters drawn from letters, digits, space and the punctuation + ? / - : ( ) .
 * , '.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	

	
	public RestrictedIdentificationSEPA1(String value) {
		super(value);
	}

	public RestrictedIdentificationSEPA1() {
		super();
	}
	
	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}"); 

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		// The base endElement runs first, then the pattern check. For example "REF A/17" (8
		// characters) fits, while "Straße" fails on ß.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}


}
