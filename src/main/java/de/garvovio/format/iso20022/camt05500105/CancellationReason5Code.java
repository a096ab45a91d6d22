/*
 * A string element restricted to the eight reason codes held in ALLOWED_VALUES, with the check
 * made when the element ends during parsing.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CancellationReason5Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public CancellationReason5Code(String value) {
		super(value);
	}
	public CancellationReason5Code() {
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	static{
		ALLOWED_VALUES.add("AGNT");
		ALLOWED_VALUES.add("CURR");
		ALLOWED_VALUES.add("CUST");
		ALLOWED_VALUES.add("CUTA");
		ALLOWED_VALUES.add("DUPL");
		ALLOWED_VALUES.add("FRAD");
		ALLOWED_VALUES.add("TECH");
		ALLOWED_VALUES.add("UPAY");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// super.endElement runs first, then the check. HashSet matching is exact, so "DUPL" passes
		// and "dupl" throws SAXParseException at the parser's location. A null value also throws,
		// because contains(null) is false here.
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(this.value)){
			throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
		}
	}
}
