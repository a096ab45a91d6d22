/*
 * Constrains a string element to the single-digit pattern [0-9], checked by the parser once the
 * value is read.
 */
package de.garvovio.format.iso20022.camt05300108;

public class Exact1NumericText extends de.garvovio.ebics.schema.SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor with value
	 */
	public Exact1NumericText(String value) {
		super(value);
	}
	
	/**
	 * Constructor without value
	 */
	public Exact1NumericText() {
	}

	
	
	
	private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[0-9]");

	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// The parser must be a SimpleStringElement.Parser for the cast that follows, or a
		// ClassCastException is thrown; the inherited end handling runs before the pattern check.
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
