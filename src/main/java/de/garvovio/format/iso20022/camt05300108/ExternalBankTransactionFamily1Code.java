/*
 * Keeps a string element's length between 1 and 4 characters, validated when the element ends.
 */
package de.garvovio.format.iso20022.camt05300108;

public class ExternalBankTransactionFamily1Code extends de.garvovio.ebics.schema.SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor with value
	 */
	public ExternalBankTransactionFamily1Code(String value) {
		super(value);
	}
	
	/**
	 * Constructor without value
	 */
	public ExternalBankTransactionFamily1Code() {
	}

	
	
	


	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		
		// The value is read only after the inherited end handling; an empty value is rejected
		// first, then anything longer than four characters.
		if(value.length() < 1) throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if(value.length() > 4) throw new org.xml.sax.SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	
		
	}
}
