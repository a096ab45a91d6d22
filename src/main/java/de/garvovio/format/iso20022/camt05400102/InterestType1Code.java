/*
 * String element limited to a fixed set of two codes, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>
 * InterestType1Code
 *  
 * <ul>
 * <li>Type: String
 * </ul>
 */
public class InterestType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public InterestType1Code(String value) {
		super(value);
	}
	
	public InterestType1Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2); 
	static {
	    ALLOWED_VALUES.add("INDY");
	    ALLOWED_VALUES.add("OVRN");
	}
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive: INDY passes, while indy or a padded ' INDY'
		// throws a SAXParseException carrying the parser's location.
		if(!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
