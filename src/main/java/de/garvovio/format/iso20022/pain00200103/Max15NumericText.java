/*
 * Wraps a string element whose parsed value is checked against a digits-only pattern once the base
 * class has finished reading it.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

    public Max15NumericText(String value) {
		super(value);
	}
    
	public Max15NumericText() {
		super();
	}

	/**
	 * Compiled once and shared by every instance, allowing one to fifteen ASCII digits, so 000123
	 * fits.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The cast that follows requires the parser to be a SimpleStringElement.Parser, or it
		// throws ClassCastException.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}


}
