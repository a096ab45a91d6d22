/*
 * Holds a CHIPS universal identifier string and, when its element ends, checks the text against a
 * fixed pattern through the parser.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Universal id allocated to CHIPS participants.
 * 
 */

public class CHIPSUniversalIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * @see #CHIPSUniversalIdentifier()
	 */
	public CHIPSUniversalIdentifier(String value) {
		super(value);
	}

	/**
	 * @see #CHIPSUniversalIdentifier(String)
	 */
	public CHIPSUniversalIdentifier() {
		super();
	}

	/**
	 * Requires "CH" then exactly six digits, so "CH123456" fits the pattern and "CH12345" does
	 * not.
	 */
	private static final Pattern PATTERN = Pattern.compile("CH[0-9]{6,6}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}
