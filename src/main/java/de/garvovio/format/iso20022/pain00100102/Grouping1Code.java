/*
 * Restricts a string element to one of three fixed codes, checked when parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="Grouping1Code"> 
 *		&lt;xs:restriction base="xs:string"> 
 *			&lt;xs:enumeration value="GRPD"/> 
 *			&lt;xs:enumeration value="MIXD"/> 
 *			&lt;xs:enumeration value="SNGL"/> 
 *		&lt;/xs:restriction> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class Grouping1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1;

	public Grouping1Code(String value) {
		super(value);
	}

	public Grouping1Code() {}

	/**
	 * Filled once by the static block below. Lookup uses String.equals, so case matters.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("GRPD");
		ALLOWED_VALUES.add("MIXD");
		ALLOWED_VALUES.add("SNGL");
	}
	/**
	 * The base handling runs first, then value is looked up in ALLOWED_VALUES. For example, GRPD
	 * passes, while grpd or any unlisted code throws a SAXException naming the value.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		super.endElement(p);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}
