/*
 * Holds a branch's Id, Nm and PstlAdr children. createChild fills them in from parsed XML, and
 * printValue writes them back out in that fixed order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;

	public Max35Text getId() {
		return id;
	}
	public void setId(Max35Text id) {
		this.id = id;
	}
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children in the parent's namespace are accepted. Each local name is paired with its
		// position index, passed as the last allowChild argument (Id 0, Nm 1, PstlAdr 2), and an
		// unmatched or refused name falls through to null.
		if(parser.isParentUri(uri)){
			if("Id".equals(localName) && parser.allowChild(0)) return this.id = new Max35Text();
			if("Nm".equals(localName) && parser.allowChild(-1, 1)) return this.nm = new Max140Text();
			if("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) return this.pstlAdr = new PostalAddress6();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
	}
}
