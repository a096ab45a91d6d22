package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple element Exact2NumericText from XML schema TypeDefinition.
 */
public class Exact2NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a Exact2NumericText object from arguments.
	 */
	public Exact2NumericText(String value) {
		super(value);
	}

	/**
	 * Constructs a Exact2NumericText object.
	 */
	public Exact2NumericText() {
	}

	/**
	 * Two ASCII digits: "07" fits this pattern; "7", "007" and "A7" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{2}");
	
	/**
	 * Checks the value against the pattern.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs after the superclass has collected the text, so the check applies to the complete
		// value.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
