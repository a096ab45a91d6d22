/*
 * Holds a Nm text child and an Id choice child. Each is built by createChild when its tag is
 * parsed under the parent namespace, and printValue writes them back in the order Nm then Id.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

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

	private Max70Text nm;

	private PartySEPAChoice id;

	/**
	 * Nm uses allowChild(0) and Id uses allowChild(-1, 1), matching their first and second places,
	 * and unknown names or foreign namespaces return null. There is no endElement override, so no
	 * mandatory check is made for this element.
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
					return id = new PartySEPAChoice();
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
