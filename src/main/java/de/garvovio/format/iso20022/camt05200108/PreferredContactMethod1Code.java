/*
 * Restricts a string element to five preferred contact method codes and rejects any other value
 * once the element has been read.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PreferredContactMethod1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public PreferredContactMethod1Code(String value) {super(value);}
	public PreferredContactMethod1Code() {super();}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
	static {
		ALLOWED_VALUES.add("CELL");
		ALLOWED_VALUES.add("FAXX");
		ALLOWED_VALUES.add("LETT");
		ALLOWED_VALUES.add("MAIL");
		ALLOWED_VALUES.add("PHON");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The match is exact and case-sensitive: "MAIL" passes and "mail" fails. A null value also
		// fails, since HashSet.contains(null) is false for this set. The exception carries the
		// parser's locator.
		if(!ALLOWED_VALUES.contains(value)) {throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());}
	}
}
