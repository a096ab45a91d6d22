/*
 * Text code element whose parsed value must be between 1 and 4 characters long.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	
public ExternalServiceLevel1Code(String value) {
		super(value);
		}
	
	public ExternalServiceLevel1Code() {
		super();
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
	// Runs after the base class sets the value. The lower bound is tested first, so an empty
	// string reports the minimum and "ABCDE" reports the maximum.
	if(value.length() < 1) {
		throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
	}
if(value.length() > 4) {
		throw new org.xml.sax.SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
	}


}
