/*
 * Holds a Nm text, a postal address and an Id choice, the same layout as PartyIdentificationSEPA1
 * with PstlAdr added between name and Id. createChild creates each child by tag name under the
 * parent namespace and stores it, and printValue writes them back in that order.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PostalAddressSEPA getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public PartySEPAChoice getId() {
		return id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	private Max70Text nm;

	private PostalAddressSEPA pstlAdr;

	private PartySEPAChoice id;

	/**
	 * Indexes 0, 1 and 2 follow the written order Nm, PstlAdr, Id. The Id child here is a
	 * PartySEPAChoice, not the PartySEPA2 used by the third and fourth party types. Any other tag
	 * or namespace returns null.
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
			if ("PstlAdr".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					return pstlAdr = new PostalAddressSEPA();
				}
			}
			if ("Id".equals(localName)) {
				if (parser.allowChild(-1, 2)) {
					return id = new PartySEPAChoice();
				}
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
