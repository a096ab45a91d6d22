/*
 * Keeps a country code as a string element and, after the base end-of-element handling, has the
 * parser check its text against a two-upper-case-letter pattern; the cast fails with a
 * ClassCastException unless the parser passed in is a SimpleStringElement.Parser.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/*
	Country code.
	Pattern     : [A-Z]{2,2}
*/

public class CountryCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public CountryCode(String value) {
		super(value);
	}

	public CountryCode() {
		super();
	}


	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}
