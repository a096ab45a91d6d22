package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element DocumentType6Code from XML schema TypeDefinition.
 * Allowed values: AROI, BOLD, CINV, CMCN, CNFA, CREN, DEBN, DISP, DNFA, HIRI, MSIN, PUOR, SBIN, SOAC, TSUT, VCHR 
 */
public class DocumentType6Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a DocumentType6Code object from arguments.
	 */
	public DocumentType6Code (String value) {
		super(value);
	}


	/**
	 * Constructs a DocumentType6Code object.
	 */
	public DocumentType6Code() {
	}

	/**
	 * Sixteen codes, matching the set size; DISP and PUOR also appear in DocumentType3Code.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(16);
	static {
		ALLOWED_VALUES.add("AROI"); 
		ALLOWED_VALUES.add("BOLD"); 
		ALLOWED_VALUES.add("CINV"); 
		ALLOWED_VALUES.add("CMCN"); 
		ALLOWED_VALUES.add("CNFA"); 
		ALLOWED_VALUES.add("CREN"); 
		ALLOWED_VALUES.add("DEBN"); 
		ALLOWED_VALUES.add("DISP"); 
		ALLOWED_VALUES.add("DNFA"); 
		ALLOWED_VALUES.add("HIRI"); 
		ALLOWED_VALUES.add("MSIN"); 
		ALLOWED_VALUES.add("PUOR"); 
		ALLOWED_VALUES.add("SBIN"); 
		ALLOWED_VALUES.add("SOAC"); 
		ALLOWED_VALUES.add("TSUT"); 
		ALLOWED_VALUES.add("VCHR"); 
	}
	
	/**
	 * Checks if value is allowed.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass finishes first so that value holds the element text.
		super.endElement(parser);
		// Comparison is exact and case-sensitive: "CINV" passes, while "cinv" fails.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
		}		
	}
}
