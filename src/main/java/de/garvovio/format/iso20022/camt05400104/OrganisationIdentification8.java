/*
 * Holds an organisation identifier made of an AnyBIC plus any number of Othr entries. createChild
 * fills the BIC field or appends to the list as tags arrive, and printValue writes the BIC before
 * every list entry.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification8 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AnyBICIdentifier anyBIC;
	public AnyBICIdentifier getAnyBIC() {
		return anyBIC;
	}

	public void setAnyBIC(AnyBICIdentifier anyBIC) {
		this.anyBIC = anyBIC;
	}

	
	/**
	 * The list starts empty and is never reassigned, so getOthrs always returns the same non-null
	 * list that parsing appends to and that callers can add to directly.
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);
	public List<GenericOrganisationIdentification1> getOthrs() {
		return othrs;
	}

	public OrganisationIdentification8() {
		super();
	}

	/**
	 * AnyBIC is slot 0. Othr is slot 1, may come first and may repeat.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("AnyBIC".equals(localName) && parser.allowChild(0)) {
				return anyBIC = new AnyBICIdentifier();
			}
			if("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				// Each Othr tag creates a fresh object. It is added in document order before being
				// returned for the parser to fill.
				GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
				othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AnyBIC", anyBIC);
		ps.printElements(null, "Othr", othrs);
	}
}
