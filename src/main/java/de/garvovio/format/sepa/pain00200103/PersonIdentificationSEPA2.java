/*
 * Wraps exactly one person identification under an Othr tag. The parser creates it at position 0,
 * endElement checks that position, and printValue writes it back under the same tag.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/** 
	 * <xs:element name="Othr" type="RestrictedPersonIdentificationSEPA"/>
	 */
	private RestrictedPersonIdentificationSEPA othr;
	
	public RestrictedPersonIdentificationSEPA getOthr() {
		return othr;
	}
	
	/**
	 * For building the element in code. The no-argument constructor leaves othr null until parsing
	 * fills it, and there is no setter.
	 */
	public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) {
		this.othr = othr;
	}
	
	public PersonIdentificationSEPA2() {
		
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only Othr in the parent's namespace, at position 0, creates a child; every other tag
			// gives null.
			if ("Othr".equals(localName) && parser.allowChild(0)) return othr = new RestrictedPersonIdentificationSEPA();
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Othr", othr);
	}
	
}
