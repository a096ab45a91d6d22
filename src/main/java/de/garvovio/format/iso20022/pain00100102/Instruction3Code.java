/*
 * Restricts a string element to one of four fixed codes, checked when parsing of the element ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="Instruction3Code"> 
 *		&lt;xs:restriction base="xs:string"> 
 *			&lt;xs:enumeration value="CHQB"/> 
 *			&lt;xs:enumeration value="HOLD"/> 
 *			&lt;xs:enumeration value="PHOB"/> 
 *			&lt;xs:enumeration value="TELB"/> 
 *		&lt;/xs:restriction> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class Instruction3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1;

	public Instruction3Code(String value) {
		super(value);
	}

	public Instruction3Code() {}

	/**
	 * Filled once by the static block below. Lookup uses String.equals, so case matters and no
	 * trimming happens.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("CHQB");
		ALLOWED_VALUES.add("HOLD");
		ALLOWED_VALUES.add("PHOB");
		ALLOWED_VALUES.add("TELB");
	}
	/**
	 * The base handling runs first, then value is looked up in ALLOWED_VALUES. For example, HOLD
	 * passes, while hold or CHQ throws a SAXException that quotes the rejected value.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		super.endElement(p);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}
