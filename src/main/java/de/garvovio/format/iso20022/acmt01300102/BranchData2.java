/*
 * Describes a bank branch by id, name and postal address, each set through a setter; the parser
 * fills them through createChild and printValue writes them as Id, Nm, PstlAdr.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) {
			return null;
		}
		// Each accepted tag is stored in its field and returned; Id is position 0, Nm 1 and
		// PstlAdr 2, with Nm and PstlAdr also passing -1 to allowChild.
		if ("Id".equals(localName) && parser.allowChild(0)) {
			return id = new Max35Text();
		}
		if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
			return nm = new Max140Text();
		}
		if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) {
			return pstlAdr = new PostalAddress6();
		}
		return null;
	}

	/**
	 * No endElement override exists here, so closing this element runs no mandatory-child check of
	 * its own.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}
}
