/*
 * Restricts a string element to five fixed contact-method codes and checks the text when the
 * element ends during parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PreferredContactMethod1Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;

	public PreferredContactMethod1Code(String value) {
		super(value);
	}

	public PreferredContactMethod1Code() {
		super();
	}

	/**
	 * Values given to the String constructor are not checked against this set; only endElement
	 * checks them.
	 */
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
		// super.endElement runs first, so the check sees the value as the base class leaves it.
		// HashSet lookup is case-sensitive, so "mail" or a null value fails and raises a
		// SAXParseException carrying the parser's location.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}
