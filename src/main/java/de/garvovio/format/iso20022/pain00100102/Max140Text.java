/*
 * A string element limited to 1 to 140 characters, checked when parsing of the element ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="Max140Text"> 
 *		&lt;xs:restriction base="xs:string"> 
 *			&lt;xs:minLength value="1"/> 
 *			&lt;xs:maxLength value="140"/> 
 *		&lt;/xs:restriction> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class Max140Text extends SimpleStringElement {

	private static final long serialVersionUID = 1;

	public Max140Text(String value) {
		super(value);
	}

	public Max140Text() {}

	/**
	 * Limits count String.length(), that is, UTF-16 units. For example, an empty value fails the
	 * first check and a 141-character value fails the second. Values given to the String
	 * constructor are not checked here.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		super.endElement(p);
		if (value.length() < 1) {
			throw new SAXException("Min length of 1 undershoot.");
		}
		if (value.length() > 140) {
			throw new SAXException("Max length of 140 exeeded.");
		}
	}
}
