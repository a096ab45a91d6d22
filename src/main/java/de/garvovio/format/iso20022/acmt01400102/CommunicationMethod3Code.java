/*
 * A string element limited to six fixed codes, the five used by CommunicationMethod2Code plus
 * PHON. After the base class reads the text, any other value is rejected.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CommunicationMethod3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CommunicationMethod3Code(String value) { super(value); }
	public CommunicationMethod3Code() {}

	/**
	 * Sized for the six codes added in the static block. The set is only read after class
	 * initialisation.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("FILE");
		ALLOWED_VALUES.add("ONLI");
		ALLOWED_VALUES.add("PHON");
		ALLOWED_VALUES.add("POST");
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// The base step runs before the check so value is populated. A text such as 'PHON' passes,
		// while 'phon' or any code not in the set throws a SAXParseException located at the
		// parser's current position.
		super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
	}

}
