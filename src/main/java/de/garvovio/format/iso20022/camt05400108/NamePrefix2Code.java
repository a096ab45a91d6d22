/*
 * Text element restricted to a fixed set of five codes. When its element closes, the value is
 * looked up in that set, and any other value is rejected with a SAXParseException.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public NamePrefix2Code(String value) {
		super(value);
	}

	public NamePrefix2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(5);

		ALLOWED_VALUES.add("DOCT");
		ALLOWED_VALUES.add("MADM");
		ALLOWED_VALUES.add("MIKS");
		ALLOWED_VALUES.add("MISS");
		ALLOWED_VALUES.add("MIST");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains matches exactly and is case-sensitive, so 'doct' is refused. A null
		// value also fails and shows as 'null' in the message, and the locator gives the error its
		// position in the document.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value
					+ "' not allowed", parser.getLocator());
		}
	}
}
