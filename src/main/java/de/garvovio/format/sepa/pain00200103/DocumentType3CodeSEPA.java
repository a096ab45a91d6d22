/*
 * A string code that is accepted only if it is in a fixed set, which holds just SCOR.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3CodeSEPA extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public DocumentType3CodeSEPA( final String value ) {
		super(value);
	}

	public DocumentType3CodeSEPA() {
	}


	/**
	 * Filled once in the static block and never changed here.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
	
	static {
		ALLOWED_VALUES.add("SCOR");
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// The membership test runs after the parent step, on the value that step leaves. Anything
		// but exactly SCOR, including a value of different case, throws with the parser's
		// location.
		super.endElement(parser);

		if ( !ALLOWED_VALUES.contains(this.value) ) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}

}
