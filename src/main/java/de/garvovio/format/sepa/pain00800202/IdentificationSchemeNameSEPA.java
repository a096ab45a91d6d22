/*
 * Restricts a string element to the single value "SEPA". The value is checked only when a parsed
 * element ends.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for IdentificationSchemeNameSEPA element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="IdentificationSchemeNameSEPA">
 **    <xs:restriction base="xs:string">
 **      <xs:enumeration value="SEPA"/>
 **    </xs:restriction>
 **  </xs:simpleType></xs:schema></pre>
 */
public class IdentificationSchemeNameSEPA extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Hands the value to the superclass without comparing it against ALLOWED_VALUES; only
	 * endElement performs that check.
	 */
	public IdentificationSchemeNameSEPA(String value) {
		super(value);
	}

	public IdentificationSchemeNameSEPA() {
	}

	/**
	 * Filled once by the static block below. Nothing in this class changes it afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SEPA");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass handling runs first, and only then is this.value compared. The lookup is
		// exact and case-sensitive, so "sepa" fails. A null value is rejected too, because the set
		// holds no null.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}

}
