/*
 * Code element whose parsed value must belong to a fixed set of strings, and that set holds only
 * SCOR.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.SimpleStringElement;

public class DocumentType3CodeSEPA extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	
public DocumentType3CodeSEPA(String value) {
		super(value);
		}
	
	public DocumentType3CodeSEPA() {
		super();
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
	// Runs after the base class has read the value. Anything outside the set, for example "ABCD",
	// raises a SAXParseException carrying the parser's locator.
	if(!ALLOWED_VALUES.contains(value)) {
		throw new org.xml.sax.SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
	}

	private static final java.util.HashSet<String> ALLOWED_VALUES = new java.util.HashSet<String>(1);
static {
		ALLOWED_VALUES.add("SCOR");
	}


}
