/*
 * Holds a string identifier and, once the base class has closed the element, checks it against
 * PATTERN through the string parser.
 */
package de.garvovio.format.dk33.pain00800102;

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
	}
	
	/**
	 * Two letters, two digits, three allowed characters, then 1 to 28 more, for 8 to 35 in total;
	 * "DE12ABC1234" splits as DE, 12, ABC and 1234. A space is not in the allowed set.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\']){1,28}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
	
}
