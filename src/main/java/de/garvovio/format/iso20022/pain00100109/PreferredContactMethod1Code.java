/*
 * Restricts a parsed text element to a fixed set of contact method codes and rejects any other
 * value once the element has been read.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

public class PreferredContactMethod1Code extends SimpleStringElement {

	private static final long serialVersionUID =  1L;

	/**
	 * constructor
	 */
	public PreferredContactMethod1Code(String value) {
		super(value);
	}

	/**
	 * constructor
	 */
	public PreferredContactMethod1Code() {
		super();
	}

	/**
	 * Membership is exact String equality, so case and whitespace matter: "MAIL" passes, "mail" or
	 * " MAIL" do not.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);

	static {
		ALLOWED_VALUES.add("CELL");
		ALLOWED_VALUES.add("FAXX");
		ALLOWED_VALUES.add("LETT");
		ALLOWED_VALUES.add("MAIL");
		ALLOWED_VALUES.add("PHON");
		
	}

	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// The base class runs first, and the check follows on the inherited value field.
		super.endElement(parser);
		// A null value is not in the set either, so it is rejected the same way; the exception
		// carries the parser's locator, pointing at where the bad value was read.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new org.xml.sax.SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
