/*
 * Element for an organisation's identity, made of an AnyBIC value, an LEI value and any number of
 * Othr entries. createChild maps each child name to a new object, storing the single values in
 * fields and appending each Othr to othrs. printValue writes them back in the order AnyBIC, LEI,
 * Othr.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification29 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AnyBICDec2014Identifier anyBIC;
	public AnyBICDec2014Identifier getAnyBIC() {
		return anyBIC;
	}

	public void setAnyBIC(AnyBICDec2014Identifier anyBIC) {
		this.anyBIC = anyBIC;
	}

	
	private LEIIdentifier lEI;
	public LEIIdentifier getLEI() {
		return lEI;
	}

	public void setLEI(LEIIdentifier lEI) {
		this.lEI = lEI;
	}

	
	/**
	 * Starts empty, and getOthrs hands out this same list, so callers add entries through it; each
	 * parsed Othr child appends one new entry.
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);
	public List<GenericOrganisationIdentification1> getOthrs() {
		return othrs;
	}

	public OrganisationIdentification29() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("AnyBIC".equals(localName) && parser.allowChild(0)) {
				return anyBIC = new AnyBICDec2014Identifier();
			}
			if("LEI".equals(localName) && parser.allowChild(-1, 1)) {
				return lEI = new LEIIdentifier();
			}
			// Othr is the only child checked with allowOrIsChild, and it is the only child stored
			// in a list.
			if("Othr".equals(localName) && parser.allowOrIsChild(-1, 2)) {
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
		ps.printElement(null, "LEI", lEI);
		ps.printElements(null, "Othr", othrs);
	}
}
