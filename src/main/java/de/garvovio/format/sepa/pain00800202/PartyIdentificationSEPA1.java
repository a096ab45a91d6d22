/*
 * Holds a party's Nm text and Id choice, set through setters or by the parser through createChild,
 * and writes them back as Nm then Id.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;
	private PartySEPAChoice id;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PartySEPAChoice getId() {
		return id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	/**
	 * Matches on local name within the parent's namespace and keeps the new child in its field so
	 * later getters see it; any other tag gives null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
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

	/**
	 * Keep this order in step with the order createChild accepts children in.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}

}
