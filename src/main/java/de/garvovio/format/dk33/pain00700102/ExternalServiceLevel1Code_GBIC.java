/*
 * Checks a service-level code once its element has been read. The inherited end handling runs
 * first. The text must then be 1 to 4 characters long and must be one of the allowed values, or a
 * SAXParseException carrying the parser's locator stops the parse.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalServiceLevel1Code_GBIC extends ExternalServiceLevel1Code {

	private static final long serialVersionUID = 1L;
	
	public ExternalServiceLevel1Code_GBIC(String value) {
		super(value);
	}
	

	public ExternalServiceLevel1Code_GBIC() {
		
	}

	
	/**
	 * Holds the only accepted code, "SEPA". A four-letter value such as "ABCD" passes both length
	 * checks but is still rejected by the membership test below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SEPA");
	}
	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// Must run before the checks below, which all read value.
		super.endElement (parser);
		if (value.length() < 1) {
			throw new SAXParseException ("Min length of 1 undershoot.", parser.getLocator ());
		}
		if (value.length() > 4) {
			throw new SAXParseException ("Max length of 4 exeeded.", parser.getLocator ());
		}
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException ("Value '" + value + "' not allowed", parser.getLocator ());
		}
	}
	
}
