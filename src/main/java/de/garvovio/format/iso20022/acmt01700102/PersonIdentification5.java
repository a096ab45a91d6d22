/*
 * Identifies a person by an optional date and place of birth plus any number of generic
 * identifications. createChild fills the single field or appends to the list as elements arrive,
 * and printValue writes the single field first and then one Othr element per list entry.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification5 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private DateAndPlaceOfBirth dtAndPlcOfBirth;
	
	public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}
	
	/**
	 * Starts empty and is never reassigned, so getOthrs returns this same list; entries a caller
	 * adds to it are printed by printValue.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<>(0);
	
	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0))
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
			// allowOrIsChild is used instead of allowChild because Othr may repeat. Each repeat
			// appends a new entry, keeping document order.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElements(null, "Othr", othrs);
	}
	
}
