/*
 * Branch data with three children in fixed order: Id at slot 0, Nm at slot 1 and PstlAdr at slot
 * 2. Each is created and stored by createChild when its local name appears in the parent namespace
 * and the parser allows that slot, and printValue writes them back in the same order. No
 * endElement check is added, and each field has a setter for building output.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.Max35Text id;

	public de.garvovio.format.iso20022.acmt01700102.Max35Text getId() {
		return id;
	}

	public void setId(de.garvovio.format.iso20022.acmt01700102.Max35Text id) {
		this.id = id;
	}

	private de.garvovio.format.iso20022.acmt01700102.Max140Text nm;

	public de.garvovio.format.iso20022.acmt01700102.Max140Text getNm() {
		return nm;
	}

	public void setNm(de.garvovio.format.iso20022.acmt01700102.Max140Text nm) {
		this.nm = nm;
	}

	private de.garvovio.format.iso20022.acmt01700102.PostalAddress6 pstlAdr;

	public de.garvovio.format.iso20022.acmt01700102.PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(de.garvovio.format.iso20022.acmt01700102.PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public BranchData2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return this.id = new Max35Text();
			}
			// Nm and PstlAdr pass -1 with their slot to allowChild, while Id passes only 0.
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return this.nm = new Max140Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) {
				return this.pstlAdr = new PostalAddress6();
			}
		}
		// Unknown names or foreign namespaces give null, so no child object is produced.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Nm", this.nm);
		// The order follows the slot numbers 0 to 2 that createChild checks.
		ps.printElement(null, "PstlAdr", this.pstlAdr);
	}

}
