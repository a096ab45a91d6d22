package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>Java class for Max15NumericText element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:simpleType name="Max15NumericText">
 **    <xs:restriction base="xs:string">
 **      <xs:pattern value="[0-9]{1,15}"/>
 **    </xs:restriction>
 **  </xs:simpleType></xs:schema></pre>
 */
public class Max15NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}

	public Max15NumericText() {
	}

	/**
	 * The pattern compiles once and is shared. It allows 1 to 15 ASCII digits, so "0" passes and
	 * "" or "1234567890123456" fails.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

	/**
	 * The cast assumes the parser handed to this element is a SimpleStringElement.Parser. If it is
	 * not, a ClassCastException is thrown.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}
