/*
 * Holds an organisation identifier made of an optional AnyBIC, an optional LEI and any number of
 * Othr entries, all read from and written back to XML. During parsing, createChild builds each
 * child object and stores it in a field or the list so that the parser can fill it. printValue
 * then writes the children back out in a fixed order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Unique and unambiguous way to identify an organisation.
 */
public class OrganisationIdentification29 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private AnyBICDec2014Identifier anyBIC;
	public AnyBICDec2014Identifier getAnyBIC() { return anyBIC; }
	public void setAnyBIC(AnyBICDec2014Identifier element) { this.anyBIC = element; }
	private LEIIdentifier lEI;
	public LEIIdentifier getLEI() { return lEI; }
	public void setLEI(LEIIdentifier element) { this.lEI = element; }
	/**
	 * Starts empty with capacity 0 and has no setter. Code that builds an instance adds entries
	 * through getOthrs().
	 */
	private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);
	public List<GenericOrganisationIdentification1> getOthrs() { return othrs; }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each branch runs only when the element is in the parent's namespace. The new child is
		// assigned to its field and also returned, so the object the parser fills is the one the
		// getter later exposes.
		if (parser.isParentUri(uri)) { if ("AnyBIC".equals(localName) && parser.allowChild(0)) { return anyBIC = new AnyBICDec2014Identifier(); }
		if ("LEI".equals(localName) && parser.allowChild(-1, 1)) { return lEI = new LEIIdentifier(); }
		// Unlike AnyBIC and LEI, each accepted Othr appends a fresh object to the list, so
		// repeated elements accumulate in document order.
		if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 2)) { GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
		othrs.add(toReturn); return toReturn; }
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AnyBIC", anyBIC);
		ps.printElement(null, "LEI", lEI);
		// Writes the whole list under the element name Othr, after AnyBIC and LEI, in the same
		// order in which createChild accepts them.
		ps.printElements(null, "Othr", othrs);
	}
}
