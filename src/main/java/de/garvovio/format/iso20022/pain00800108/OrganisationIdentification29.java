/*
 * Identifies an organisation by an optional AnyBIC, an optional LEI and any number of Othr
 * entries, which it parses from those child tags and prints in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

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
		return this.anyBIC;
	}

	public void setAnyBIC(AnyBICDec2014Identifier anyBIC) {
		this.anyBIC = anyBIC;
	}

	private LEIIdentifier lEI;

	public LEIIdentifier getLEI() {
		return this.lEI;
	}

	public void setLEI(LEIIdentifier lEI) {
		this.lEI = lEI;
	}

	/**
	 * Starts as an empty list so createChild can append and printElements always gets a list; the
	 * getter returns this same list, so callers add entries through it.
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<>(0);

	public List<GenericOrganisationIdentification1> getOthrs() {
		return this.othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// AnyBIC is checked against slot 0 and LEI with the pair (-1, 1); any other tag or
			// namespace returns null.
			if (("AnyBIC".equals(localName)) && (parser.allowChild(0)))
				return this.anyBIC = new AnyBICDec2014Identifier();
			if (("LEI".equals(localName)) && (parser.allowChild(-1, 1)))
				return this.lEI = new LEIIdentifier();
			// Othr uses allowOrIsChild, unlike the single-valued tags, and each accepted Othr
			// appends a new entry instead of replacing an earlier one.
			if (("Othr".equals(localName)) && (parser.allowOrIsChild(-1, 2))) {
				// The entry is added to the list before it is returned, so the object the parser
				// fills is already reachable from othrs.
				GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
				this.othrs.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed AnyBIC, LEI, then every Othr entry in list order, matching the slot order used
		// while parsing.
		ps.printElement(null, "AnyBIC", this.anyBIC);
		ps.printElement(null, "LEI", this.lEI);
		ps.printElements(null, "Othr", this.othrs);
	}
}
