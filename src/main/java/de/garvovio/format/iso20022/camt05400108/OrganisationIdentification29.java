/*
 * Identification element with two single children, AnyBIC and LEI, plus a repeating Othr list.
 * During parsing, createChild builds each child as its name arrives, storing the single children
 * in fields and appending each Othr to othrs. printValue then emits AnyBIC, LEI and finally every
 * Othr entry in list order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification29 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AnyBICDec2014Identifier anyBIC;
	private LEIIdentifier lEI;

	public AnyBICDec2014Identifier getAnyBIC() {
		return anyBIC;
	}

	public void setAnyBIC(AnyBICDec2014Identifier anyBIC) {
		this.anyBIC = anyBIC;
	}

	public LEIIdentifier getLEI() {
		return lEI;
	}

	public void setLEI(LEIIdentifier lEI) {
		this.lEI = lEI;
	}

	/**
	 * The list starts empty and has no setter, so callers change it through getOthrs. Entries stay
	 * in the order they were parsed or added.
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(
			0);

	public List<GenericOrganisationIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AnyBIC".equals(localName) && parser.allowChild(0)) {
				return this.anyBIC = new AnyBICDec2014Identifier();
			} else if ("LEI".equals(localName) && parser.allowChild(-1, 1)) {
				return this.lEI = new LEIIdentifier();
			} else if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
				this.othrs.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "AnyBIC", anyBIC);
		output.printElement(null, "LEI", lEI);
		output.printElements(null, "Othr", othrs);
	}
}
