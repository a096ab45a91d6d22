package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple element Exact4AlphaNumericText from XML schema TypeDefinition.
 */
public class Exact4AlphaNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a Exact4AlphaNumericText object from arguments.
	 */
	public Exact4AlphaNumericText(String value) {
		super(value);
	}

	/**
	 * Constructs a Exact4AlphaNumericText object.
	 */
	public Exact4AlphaNumericText() {
	}

	/**
	 * Four ASCII letters or digits: "AB12" fits this pattern; "AB1" and "AB-1" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");
	
	/**
	 * Checks the value against the pattern.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass finishes first, so the pattern applies to the complete collected text.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
