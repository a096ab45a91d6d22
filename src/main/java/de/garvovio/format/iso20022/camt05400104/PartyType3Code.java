/*
 * Text value restricted to the seven codes in ALLOWED_VALUES. endElement lets SimpleStringElement
 * finish its own handling first, then throws a SAXParseException with the parser's location if
 * this.value is not in the set; the comparison is case-sensitive.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PartyType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PartyType3Code(String value) {
		super(value);
	}

	public PartyType3Code() {
	}

	/**
	 * Shares ACCP, ACQR, CISS, ITAG and MERC with PartyType4Code but adds DLIS and OPOI.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(7);
	static {
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACQR");
		ALLOWED_VALUES.add("CISS");
		ALLOWED_VALUES.add("DLIS");
		ALLOWED_VALUES.add("ITAG");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("OPOI");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}

}
