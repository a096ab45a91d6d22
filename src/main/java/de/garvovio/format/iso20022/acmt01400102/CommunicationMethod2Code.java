/*
 * A string element whose text must be exactly one of five fixed codes. Parsing reads the text
 * through the SimpleStringElement base and then rejects any other value.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CommunicationMethod2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CommunicationMethod2Code(String value) { super(value); }
	public CommunicationMethod2Code() {}

	/**
	 * The initial capacity of 5 matches the five codes added below. The set is filled once at
	 * class load and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
	static {
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("FILE");
		ALLOWED_VALUES.add("ONLI");
		ALLOWED_VALUES.add("POST");
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// super.endElement runs first so value holds the parsed text before the check. Matching is
		// exact and case-sensitive, so 'emal' fails and raises a SAXParseException carrying the
		// parser's current location.
		super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
	}

}
