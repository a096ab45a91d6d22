/*
 * Narrower variant of the 140-character text type whose parse check also limits the length to 70
 * characters.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text_GBIC extends Max140Text{
	private static final long serialVersionUID = 1L;

	public Max140Text_GBIC(String value){
		super(value);
	}

	public Max140Text_GBIC(){
		super();
	}


	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// The parent already allows up to 140, so this is the limit that counts: a value of 100
		// characters passes the parent check and fails here.
		if (value.length() > 70) {
			throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
		}
	}
}
