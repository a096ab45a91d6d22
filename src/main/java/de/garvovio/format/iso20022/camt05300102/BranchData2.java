/*
 * Branch details with an id, a name and a postal address, each optional and settable. createChild
 * fills the field for each parsed tag, and printValue writes Id, Nm and PstlAdr in that order.
 * There is no endElement override, so no required-child check is made.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	public void setId(Max35Text id) {
		this.id = id;
	}

	private Max140Text nm;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	private PostalAddress6 pstlAdr;

	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id uses allowChild(0), while Nm and PstlAdr pass -1 with slots 1 and 2. Unmatched
			// tags return null.
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) return pstlAdr = new PostalAddress6();
		}

		return null;
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}

}
