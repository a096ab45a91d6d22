package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for Max1025Text element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="Max1025Text">
 **    <xs:restriction base="xs:string">
 **      <xs:minLength value="1"/>
 **      <xs:maxLength value="1025"/>
 **    </xs:restriction>
 **  </xs:simpleType></xs:schema></pre>
 */
public class Max1025Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max1025Text(String value) {
		super(value);
	}

	public Max1025Text() {
	}

	/**
	 * The superclass collects the text first. Lengths outside 1 to 1025 characters are rejected,
	 * counted as String.length.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (this.value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (this.value.length() > 1025)
			throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
	}

}
