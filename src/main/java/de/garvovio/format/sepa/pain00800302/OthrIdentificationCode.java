/*
 * String element restricted to a single allowed value, NOTPROVIDED, which is checked when a parsed
 * element closes.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**OthrIdentificationCode */
public class OthrIdentificationCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public OthrIdentificationCode(String value) {
		super(value);
	}
	
	public OthrIdentificationCode() {
		super();
	}

	private final static HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
	static {
		ALLOWED_VALUES.add("NOTPROVIDED");
	}
    
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the base-class handling. Any other value, such as NOTPROVIDED in lower case,
		// throws SAXParseException at the parser's locator.
		if (!ALLOWED_VALUES.contains(this.value)) throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}

}
