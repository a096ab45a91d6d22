/*
 * Numeric text element whose end handling checks the content against a pattern of one to fifteen
 * ASCII digits after the base handling has finished.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Based on {@link String}<br/>
 * <br/>
 * <b>Pattern: </b>[0-9]{1,15} <br/>
 * <br/>
 * 
 */
public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {
	}

	/**
	 * Compiled once and shared by every instance, since a Pattern is immutable.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The pattern check runs after this base handling; the cast needs the parser to be a
		// SimpleStringElement.Parser, or a ClassCastException is thrown.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
