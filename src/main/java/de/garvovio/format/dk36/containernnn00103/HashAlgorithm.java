/*
 * Text element whose value is accepted only if it belongs to a fixed set of names; the check runs
 * once the element's text has been read.
 */
package de.garvovio.format.dk36.containernnn00103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@SuppressWarnings("all")

public class HashAlgorithm extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public HashAlgorithm(String value) {
		super(value);
	}
	public HashAlgorithm() {
		
	}

/**
 * The set holds one name, SHA256. Because HashSet.contains is case-sensitive, sha256 or SHA-256
 * makes endElement throw with the value in the message.
 */
private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SHA256");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
