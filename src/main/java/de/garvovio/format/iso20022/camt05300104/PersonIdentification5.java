/*
 * Models a person identification with one DtAndPlcOfBirth child and a list of Othr entries.
 * createChild stores the first in its field and appends each Othr to the list, returning the new
 * object for the parser to fill. printValue writes the single child first and then every list
 * entry in order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification5 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private DateAndPlaceOfBirth dtAndPlcOfBirth;
	public DateAndPlaceOfBirth getDtAndPlcOfBirth() { return dtAndPlcOfBirth; }
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) { this.dtAndPlcOfBirth = dtAndPlcOfBirth; }
	
	/**
	 * No setter exists: callers fill the list through the getter, which returns this same list,
	 * and a parse with no Othr tags leaves it empty.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);
	public List<GenericPersonIdentification1> getOthrs() { return othrs; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri))
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
			else if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) { GenericPersonIdentification1 toReturn = new GenericPersonIdentification1(); othrs.add(toReturn); return toReturn; }
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElements(null, "Othr", othrs);
	}
}
