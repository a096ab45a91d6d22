package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Java class for Max140Text element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="Max140Text">
 **    <xs:restriction base="xs:string">
 **      <xs:minLength value="1"/>
 **      <xs:maxLength value="140"/>
 **    </xs:restriction>
 **  </xs:simpleType></xs:schema></pre>
 */
public class Max140Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max140Text(String value) {
		super(value);
	}

	public Max140Text() {
	}

	/**
	 * Length is checked after the text is collected. It must be 1 to 140 characters, so an empty
	 * element fails.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (this.value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (this.value.length() > 140)
			throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
	}

}
