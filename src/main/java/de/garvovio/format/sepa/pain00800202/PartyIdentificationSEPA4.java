/*
 * Holds a party's Nm text and an Id of type PartySEPA2, set through setters or through createChild
 * while parsing, and writes them as Nm then Id.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;
	private PartySEPA2 id;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PartySEPA2 getId() {
		return id;
	}

	public void setId(PartySEPA2 id) {
		this.id = id;
	}

	/**
	 * Id uses the two-argument form of allowChild, and Nm the one-argument form; every other tag
	 * name returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
				return id = new PartySEPA2();
			}
		}
		return null;
	}

	/**
	 * No endElement override here, so closing the tag runs only the base class's handling.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}

}
