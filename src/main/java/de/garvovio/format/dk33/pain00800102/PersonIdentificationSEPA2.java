/*
 * Wraps a single required Othr child of type RestrictedPersonIdentificationSEPA, set by the
 * constructor or by parsing. createChild accepts Othr at index 0 only when parser.isParentUri
 * accepts its namespace. endElement passes that same index to the mandatory check, and printValue
 * writes the child back under the name Othr.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * @see #getOthr()
	 */
	private RestrictedPersonIdentificationSEPA othr;

	public RestrictedPersonIdentificationSEPA getOthr() {
		return othr;
	}

	
	/**
	 * Create a new instance
	 *
	 * @param othr
	 */
	public  PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) {
		this.othr = othr;
	}


	/**
	 * Parser constructor
	 */
	public  PersonIdentificationSEPA2() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {

		if (! parser.isParentUri(uri)) {
			// not for me.
			return null;
		}


		// Othr is the only child, so it takes index 0 and needs no anchor index.
		if ("Othr".equals(localName) && parser.allowChild(0)) {
			return othr = new RestrictedPersonIdentificationSEPA();
		}

		return null;
	}
	@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			// Check mandatory elems
			parser.checkLastMandatory(0);
		}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		ps.printElement(null, "Othr", othr);
	}
}
