/*
 * Code element allowing up to 5 characters, one more than the sibling codes; its length is checked
 * when its element ends, with SAXParseException at the parser's location on failure.
 */
package de.garvovio.format.iso20022.camt05400104;

public class ExternalClearingSystemIdentification1Code extends de.garvovio.ebics.schema.SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor with value
	 */
	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}
	
	/**
	 * Constructor without value
	 */
	public ExternalClearingSystemIdentification1Code() {
	}

	
	
	


	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
		if(value.length() < 1) throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Inclusive limit of 5: "ABCDE" passes, while "ABCDEF" (6) fails here.
		if(value.length() > 5) throw new org.xml.sax.SAXParseException("Max length of 5 exeeded.", parser.getLocator());
	
		
	}
}
