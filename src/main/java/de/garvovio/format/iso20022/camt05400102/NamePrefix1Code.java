package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix1Code extends SimpleStringElement {

	/**
	 * <p>Java class for NamePrefix1Code complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="NamePrefix1Code"&gt;
	 *   &lt;simpleContent&gt;
	 *     &lt;restriction base="&lt;urn:iso:std:iso:20022:tech:xsd:camt.054.001.02&gt;Max4AlphaNumericText"&gt;
	 *       &lt;enumeration value="DOCT"/&gt;
	 *       &lt;enumeration value="MADM"/&gt;
	 *       &lt;enumeration value="MISS"/&gt;
	 * 			&lt;enumeration value="MIST"/&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/simpleContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;

	public NamePrefix1Code(String value) {
		super(value);
	}

	public NamePrefix1Code() {
	}

	/**
	 * Holds the four codes from the schema enumeration. The set is filled once in the static block
	 * and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("DOCT");
		ALLOWED_VALUES.add("MADM");
		ALLOWED_VALUES.add("MISS");
		ALLOWED_VALUES.add("MIST");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the collected text before it is checked.
		super.endElement(parser);
		// The comparison is exact and case sensitive, so "doct" or a padded " DOCT" is rejected
		// with the parser location.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}
