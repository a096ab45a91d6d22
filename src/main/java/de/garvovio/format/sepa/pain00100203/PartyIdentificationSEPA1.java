/*
 * Maps a party element with an Nm text and an Id choice, both with setters and only the implicit
 * no-argument constructor. createChild fills the fields while parsing, and printValue writes Nm
 * then Id.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Party Identification
 */
public class PartyIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	public Max70Text getNm() { return nm; }

	public void setNm(Max70Text nm) { this.nm = nm; }



	private PartySEPAChoice id;

	public PartySEPAChoice getId() { return id; }

	public void setId(PartySEPAChoice id) { this.id = id; }

	/**
	 * Nm asks allowChild(0) and Id asks allowChild(-1, 1). No endElement override exists here, so
	 * unlike the sibling classes no checkLastMandatory call is made when this element ends. Other
	 * names and namespaces return null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
				return id = new PartySEPAChoice();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}

}
