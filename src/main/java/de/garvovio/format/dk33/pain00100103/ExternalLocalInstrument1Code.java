/*
 * Text code element whose parsed value must be between 1 and 35 characters long.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	
public ExternalLocalInstrument1Code(String value) {
		super(value);
		}
	
	public ExternalLocalInstrument1Code() {
		super();
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
	// Checked after the base class reads the value. A 36-character value passes the first test but
	// fails the second, and both failures throw with the parser's locator.
	if(value.length() < 1) {
		throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
	}
if(value.length() > 35) {
		throw new org.xml.sax.SAXParseException("Max length of 35 exeeded.", parser.getLocator());
	}
	}


}
