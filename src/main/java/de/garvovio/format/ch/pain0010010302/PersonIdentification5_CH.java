/*
 * Keeps one date-and-place-of-birth child and one Othr child in plain fields. During parsing,
 * createChild builds each from its tag; when building a message, the setters fill them. printValue
 * writes them in that order, DtAndPlcOfBirth first.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification5_CH extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
	public PersonIdentification5_CH() {

	}
	
	private DateAndPlaceOfBirth dtAndPlcOfBirth;

	public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}
	
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}
		
	private GenericPersonIdentification1 othr;

	public GenericPersonIdentification1 getOthr() {
		return othr;
	}
	
	public void setOthr(GenericPersonIdentification1 othr) {
		this.othr = othr;
	}
		
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		if (parser.isParentUri(uri)) {
			
			// Positions 0 and 1 follow the same order that printValue uses.
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
				
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
				
			} else if ("Othr".equals(localName) && parser.allowChild(-1, 1)) {
				
				// Othr is a single field here, not a list, so a later Othr tag that passes
				// allowChild replaces the earlier object rather than adding to it.
				return othr = new GenericPersonIdentification1();
				
			}
		}	
			
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement (null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElement (null, "Othr", othr);
	}
}
