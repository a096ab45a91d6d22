package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for LEIIdentifier element declaration.
 * 
 */
public class LEIIdentifier  extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Creates a new instance and sets the element value.
	 * 
	 * @param value
	 *            The field value.
	 */
	public LEIIdentifier(String value) {
		super(value);
	}

	/**
	 * 
	 * Creates a new instance. Use getValue() and setValue() in order to manage the element value.
	 */
	public LEIIdentifier() {
	}

	/**
	 * Exactly 18 upper-case letters or digits followed by two digits, 20 characters in all.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class must finish reading the text before the pattern is checked against it.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
