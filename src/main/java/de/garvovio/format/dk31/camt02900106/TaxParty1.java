/*
 * Parses and writes an element with three text children, TaxId, RegnId and TaxTp, each stored as a
 * Max35Text. createChild creates and stores the matching field when the parser meets one of them
 * in the parent's namespace, and printValue writes them again in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text taxId;

	public Max35Text getTaxId() {
		return taxId;
	}

	public void setTaxId(Max35Text taxId) {
		this.taxId = taxId;
	}

	private Max35Text regnId;

	public Max35Text getRegnId() {
		return regnId;
	}

	public void setRegnId(Max35Text regnId) {
		this.regnId = regnId;
	}

	private Max35Text taxTp;

	public Max35Text getTaxTp() {
		return taxTp;
	}

	public void setTaxTp(Max35Text taxTp) {
		this.taxTp = taxTp;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// The positions 0, 1 and 2 given to the parser follow the write order in printValue;
			// any other name or namespace yields null.
			if ("TaxId".equals(localName) && parser.allowChild(0)) {
				return taxId = new Max35Text();
			}
			if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
				return regnId = new Max35Text();
			}
			if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
				return taxTp = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TaxId", taxId);
		ps.printElement(null, "RegnId", regnId);
		ps.printElement(null, "TaxTp", taxTp);

	}

}
