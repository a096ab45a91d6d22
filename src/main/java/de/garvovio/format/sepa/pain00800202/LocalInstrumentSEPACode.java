/*
 * Restricts a string element to the two local instrument codes "B2B" and "CORE", and checks the
 * value when a parsed element ends.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for LocalInstrumentSEPACode element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="LocalInstrumentSEPACode">
 **    <xs:restriction base="xs:string">
 **      <xs:enumeration value="B2B"/>
 **      <xs:enumeration value="CORE"/>
 **    </xs:restriction>
 **  </xs:simpleType></xs:schema></pre>
 */
public class LocalInstrumentSEPACode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Passes the value through unchecked; membership in ALLOWED_VALUES is tested only in
	 * endElement.
	 */
	public LocalInstrumentSEPACode(String value) {
		super(value);
	}

	public LocalInstrumentSEPACode() {
	}

	/**
	 * Initial capacity 2 for the two codes added in the static block. The set is not modified
	 * afterwards in this class.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("B2B");
		ALLOWED_VALUES.add("CORE");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The check runs after the superclass handling and uses an exact, case-sensitive lookup.
		// "core" or "COR" therefore throws a SAXParseException that carries the parser's locator,
		// as does a null value.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}

}
