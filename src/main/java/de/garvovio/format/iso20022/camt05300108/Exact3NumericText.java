/*
 * Constrains a string element to the pattern [0-9]{3}, three ASCII digits such as 042, checked
 * once the value is read.
 */
package de.garvovio.format.iso20022.camt05300108;

public class Exact3NumericText extends de.garvovio.ebics.schema.SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor with value
	 */
	public Exact3NumericText(String value) {
		super(value);
	}
	
	/**
	 * Constructor without value
	 */
	public Exact3NumericText() {
	}

	
	
	
	private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[0-9]{3}");

	@Override
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// The inherited end handling runs first; the cast that follows needs a
		// SimpleStringElement.Parser, or a ClassCastException is thrown.
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}
