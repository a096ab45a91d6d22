/*
 * Text code element whose parsed value must be between 1 and 4 characters long.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalCategoryPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	
public ExternalCategoryPurpose1Code(String value) {
		super(value);
		}
	
	public ExternalCategoryPurpose1Code() {
		super();
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
	// The checks run after the base class reads the value. An empty string fails the first test
	// and "ABCDE" (5 characters) fails the second, and each throws with the parser's locator.
	if(value.length() < 1) {
		throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
	}
if(value.length() > 4) {
		throw new org.xml.sax.SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
	}


}
