/*
 * A string element whose text must fit a pattern of one to fifteen digits, checked when parsing of
 * the element ends.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:simpleType name="Max15NumericText"> 
 *		&lt;xs:restriction base="xs:string"> 
 *			&lt;xs:pattern value="[0-9]{1,15}"/> 
 *		&lt;/xs:restriction> 
 *	&lt;/xs:simpleType> 
 * </pre>
 */
public class Max15NumericText extends SimpleStringElement {

	private static final long serialVersionUID = 1;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {}

	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
	/**
	 * The pattern is compiled once and shared; 0042 fits it, while an empty text does not. The
	 * cast assumes p is a SimpleStringElement.Parser; any other parser causes a
	 * ClassCastException.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		super.endElement(p);
		((SimpleStringElement.Parser)p).checkPattern(PATTERN);
	}
}
