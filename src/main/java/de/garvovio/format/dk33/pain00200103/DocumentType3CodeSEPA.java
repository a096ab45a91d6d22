/*
 * Code element whose parsed text must equal SCOR, the one entry in its allowed set.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public DocumentType3CodeSEPA(String value) {
		super(value);
	}

	public DocumentType3CodeSEPA() {// NOSONAR
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(
			1);

	static {
		ALLOWED_VALUES.add("SCOR");
	};

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// This is checked after super.endElement has run. Any other text, even SCOR with a
		// trailing space, raises a parse error at the locator's position.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new org.xml.sax.SAXParseException("Value '" + this.value
					+ "' not allowed", parser.getLocator());
		}
	}
}
