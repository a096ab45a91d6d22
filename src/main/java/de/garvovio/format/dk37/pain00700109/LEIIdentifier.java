package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Legal Entity Identifier.<br>
 * <br>
 * Type: Must be 20 characters long: 18 upper case alphanumeric characters followed by 2 digits.<br>
 */
public class LEIIdentifier extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public LEIIdentifier(String value) {
		super(value);
	}

	public LEIIdentifier() {
	}

	private final static Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");



	@Override
	protected void endElement(ElementParser parser) throws  SAXException {
		// The base class runs first so the parsed text is in place before the pattern is applied;
		// exactly 20 characters pass, for example 18 letters or digits then "42".
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}

}
