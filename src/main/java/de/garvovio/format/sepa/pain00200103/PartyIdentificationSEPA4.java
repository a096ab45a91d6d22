/*
 * Holds a Nm text and an Id child of type PartySEPA2. createChild builds each from its tag under
 * the parent namespace, and printValue writes Nm then Id.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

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

	private Max70Text nm;

	private PartySEPA2 id;

	/**
	 * Nm is checked with allowChild(0) and Id with allowChild(-1, 1). There is no endElement
	 * override, so no mandatory check runs for this element.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName)) {
				if (parser.allowChild(0)) {
					return nm = new Max70Text();
				}
			}
			if ("Id".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					return id = new PartySEPA2();
				}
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
