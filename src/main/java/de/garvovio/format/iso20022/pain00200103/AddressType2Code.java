package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * &lt;xs:simpleType name="AddressType2Code"&gt;
 * 
 * Specifies the type of address.
 */
public class AddressType2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public AddressType2Code(String value) {
		super(value);
	}

	public AddressType2Code() {
		super();
	}

	/**
	 * &lt;xs:enumeration value="ADDR" /&gt;
	 * 
	 * Identifies an address as the address to which all communication should be sent
	 * in the absence of other addresses.
	 */
	/**
	 * &lt;xs:enumeration value="BIZZ" /&gt;
	 * 
	 * Specifies the address is a business address.
	 */
	/**
	 * &lt;xs:enumeration value="DLVY" /&gt;
	 * 
	 * Specifies the address is a delivery address of the document.
	 */
	/**
	 * &lt;xs:enumeration value="HOME" /&gt;
	 * 
	 * Specifies the address is a home address.
	 */
	/**
	 * &lt;xs:enumeration value="MLTO" /&gt;
	 * 
	 * Specifies the address is a mail to address.
	 */
	/**
	 * &lt;xs:enumeration value="PBOX" /&gt;
	 * 
	 * Specifies the address is a post office box.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		// Six codes, matching the initial capacity of the set; matching is exact and
		// case-sensitive.
		ALLOWED_VALUES.add("ADDR");
		ALLOWED_VALUES.add("BIZZ");
		ALLOWED_VALUES.add("DLVY");
		ALLOWED_VALUES.add("HOME");
		ALLOWED_VALUES.add("MLTO");
		ALLOWED_VALUES.add("PBOX");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// This type throws a SAXParseException with the parser's locator, so the error reports a
		// position, unlike the status codes that throw a plain SAXException.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}
