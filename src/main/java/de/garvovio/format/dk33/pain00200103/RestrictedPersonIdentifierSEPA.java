/*
 * Holds a person identifier string whose pattern is checked after the text is read. It must start
 * with two letters and two digits, then three letters, digits or punctuation from + ? / - : ( ) .
 * , ', then 1 to 28 more such characters, 8 to 35 in all.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	

	
	public RestrictedPersonIdentifierSEPA(String value) {
		super(value);
	}

	public RestrictedPersonIdentifierSEPA() {
		super();
	}
	
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,28}"); 

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		// For example "AB12XYZ123" splits as AB, 12, XYZ and 123. "A112XYZ1" fails on its second
		// character, and unlike RestrictedIdentificationSEPA1, no space is allowed.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}


}
