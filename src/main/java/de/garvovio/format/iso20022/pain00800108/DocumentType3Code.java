package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element DocumentType3Code from XML schema TypeDefinition.
 * Allowed values: DISP, FXDR, PUOR, RADM, RPIN, SCOR 
 */
public class DocumentType3Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a DocumentType3Code object from arguments.
	 */
	public DocumentType3Code (String value) {
		super(value);
	}


	/**
	 * Constructs a DocumentType3Code object.
	 */
	public DocumentType3Code() {
	}

	/**
	 * Six codes, so the initial capacity matches the set size.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("DISP"); 
		ALLOWED_VALUES.add("FXDR"); 
		ALLOWED_VALUES.add("PUOR"); 
		ALLOWED_VALUES.add("RADM"); 
		ALLOWED_VALUES.add("RPIN"); 
		ALLOWED_VALUES.add("SCOR"); 
	}
	
	/**
	 * Checks if value is allowed.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the parsed text before it is checked.
		super.endElement(parser);
		// Matching is exact and case-sensitive: "DISP" passes, while "disp" or " DISP" fails.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
		}		
	}
}
