/*
 * Holds one text code limited to three allowed values and rejects any other value with a parse
 * error once the element's end is reached.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Whether transaction concerns a private or public transaction.
 * 
 * @xsd.simpleType name="TransactionEnvironment1Code" javaDoc="Whether transaction concerns a private or public transaction."
 */
public class TransactionEnvironment1Code extends SimpleStringElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;

	public TransactionEnvironment1Code( String value) {
		super( value);
	}

	/**
	 * @xsd.ignored
	 */
	public TransactionEnvironment1Code() {
		super();
	}

	/**
	 * @xsd.ignored
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>( 3);
	
	
	static {
		// Set membership uses String.equals, so the check is case-sensitive: "PRIV" passes, "priv"
		// fails.
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("PRIV");
		ALLOWED_VALUES.add("PUBL");
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.SimpleStringElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// The base end handling runs first; a null value also fails, as the set holds no null, and
		// the error reports the parser's locator position.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
		}
	}

}
