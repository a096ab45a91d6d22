package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Numbering scheme used for the unique identification of securities worldwide.
 */
public class ISINIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Construct with value.
	 * @param value initial value to set.
	 */
	public ISINIdentifier(final String value) {
	  super(value);
	}

	/**
	 * Construct empty element.
	 */
	public ISINIdentifier() {
	}

	/**
	 * Exactly twelve characters, each an upper-case letter or a digit; lower case or any other
	 * length fails.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}");
	
	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that the text is complete before it is matched against the
		// pattern.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}
