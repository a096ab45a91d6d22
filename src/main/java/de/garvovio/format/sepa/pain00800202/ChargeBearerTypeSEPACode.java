/*
 * Charge bearer code element limited to the single allowed value SLEV. Any other text, checked
 * after the superclass has read it, raises a parse exception with the parser's location.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChargeBearerTypeSEPACode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public ChargeBearerTypeSEPACode(String value) {
		super(value);
	}
	public ChargeBearerTypeSEPACode() { super(); }
	
	private static final HashSet<String> ALLOWED_VALUES;
	static {
		ALLOWED_VALUES = new HashSet<String>(1);
		ALLOWED_VALUES.add("SLEV");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The set holds one entry, so 'SLEV' passes and 'slev' fails, because HashSet lookup is
		// case-sensitive.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}

}
