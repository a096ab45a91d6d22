/*
 * Identifies a person through a single DtAndPlcOfBirth child and any number of Othr entries.
 * createChild creates DtAndPlcOfBirth at position 0 and appends one GenericPersonIdentification1
 * for each Othr tag at position 1. printValue writes the children in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification13 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private DateAndPlaceOfBirth1 dtAndPlcOfBirth;
	
	public DateAndPlaceOfBirth1 getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}
	
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth1 dtAndPlcOfBirth) {
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}
	
	/**
	 * The getter returns this list directly and there is no setter, so callers add identifications
	 * to it. The list is empty rather than null when no Othr was parsed.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);
	
	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (!parser.isParentUri(uri))
			return null;

		if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
			return dtAndPlcOfBirth = new DateAndPlaceOfBirth1();
		}

		// allowOrIsChild lets Othr repeat at position 1, and each new entry is added to othrs
		// before the parser fills it.
		if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
			GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
			othrs.add(toReturn);
			return toReturn;
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElements(null, "Othr", othrs);
	}
	
}
