/*
 * Restricts a string element to one of four fixed codes, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for TransactionChannel1Code simple type</p>
 * 
 */
public class TransactionChannel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public TransactionChannel1Code(String value) {
		super(value);
	}

	public TransactionChannel1Code() {
		
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	
	static {
		ALLOWED_VALUES.add("ECOM");
		ALLOWED_VALUES.add("MAIL");
		ALLOWED_VALUES.add("TLPH");
		ALLOWED_VALUES.add("TVPY");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the superclass has handled the element; matching is exact and case-sensitive,
		// so 'ECOM' passes, while 'ecom' or a null value throws a SAXParseException carrying the
		// parser's locator.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator()); 
		}
	}
	
}
