/*
 * Text element for four letters or digits: when its element ends, the parser checks the text
 * against a pattern of four ASCII letters or digits, which "AB12" fits.
 */
package de.garvovio.format.iso20022.camt05400104;

public class Exact4AlphaNumericText extends de.garvovio.ebics.schema.SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor with value
	 */
	public Exact4AlphaNumericText(String value) {
		super(value);
	}
	
	/**
	 * Constructor without value
	 */
	public Exact4AlphaNumericText() {
	}

	
	
	
	private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[a-zA-Z0-9]{4}");

	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// Superclass handling first, then the check; passing any parser other than a
		// SimpleStringElement.Parser throws ClassCastException.
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
