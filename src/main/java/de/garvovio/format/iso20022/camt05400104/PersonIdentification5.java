/*
 * Holds a DtAndPlcOfBirth value with a setter and a list of Othr identifications exposed only
 * through its getter. While parsing, DtAndPlcOfBirth replaces the single field, whereas each Othr
 * element adds a new GenericPersonIdentification1 to the list in arrival order. printValue writes
 * the single field and then every list entry.
 */
package de.garvovio.format.iso20022.camt05400104;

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
	 * Initialised empty so getOthrs and printElements never see null.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);

	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
				return this.dtAndPlcOfBirth = new DateAndPlaceOfBirth();
			}
			// allowOrIsChild is used here, as for AddtlInf in PaymentReturnReason2, for the
			// element that may repeat.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				this.othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DtAndPlcOfBirth", this.dtAndPlcOfBirth);
		ps.printElements(null, "Othr", this.othrs);
	}

}
