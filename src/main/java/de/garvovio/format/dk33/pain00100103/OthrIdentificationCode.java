/*
 * String element whose content must equal NOTPROVIDED; any other value fails parsing once the base
 * end handling has run.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Based on {@link String}<br/>
 * <br/>
 * <b>Enumeration: </b> <br/>
 * -NOTPROVIDED <br/>
 * <br/>
 * 
 */
public class OthrIdentificationCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public OthrIdentificationCode(String value) {
		super(value);
	}

	public OthrIdentificationCode() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("NOTPROVIDED");
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The HashSet lookup uses String.equals, so matching is exact and case-sensitive:
		// "notprovided" or " NOTPROVIDED" is rejected with the value quoted in the message.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}
