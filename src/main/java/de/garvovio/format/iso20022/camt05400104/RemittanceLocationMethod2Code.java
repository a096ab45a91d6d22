/*
 * Restricts a simple string element to six four-letter codes. The superclass reads the text into
 * value, then endElement rejects anything outside ALLOWED_VALUES with a SAXParseException that
 * carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RemittanceLocationMethod2Code(String value) {
		super(value);
	}

	public RemittanceLocationMethod2Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

	static {
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// super.endElement runs first so that value is filled before the lookup. The HashSet match
		// is exact, so a lowercase "emal" fails even though "EMAL" passes.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
	}

}
