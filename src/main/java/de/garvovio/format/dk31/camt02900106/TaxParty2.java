/*
 * Holds the same three text children as TaxParty1, TaxId, RegnId and TaxTp, plus a fourth,
 * Authstn, held as a nested TaxAuthorisation1. TaxInformation4 uses this type for both its Dbtr
 * and UltmtDbtr children. createChild fills the matching field as the parser meets each child tag,
 * and printValue writes all four back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {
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

	private TaxAuthorisation1 authstn;

	public TaxAuthorisation1 getAuthstn() {
		return authstn;
	}

	public void setAuthstn(TaxAuthorisation1 authstn) {
		this.authstn = authstn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions run from 0 to 3 in printValue order, with Authstn last at 3; unknown names
			// or a foreign namespace return null.
			if ("TaxId".equals(localName) && parser.allowChild(0)) {
				return taxId = new Max35Text();
			}
			if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
				return regnId = new Max35Text();
			}
			if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
				return taxTp = new Max35Text();
			}
			// The field is reassigned on each accepted Authstn, so a repeated tag leaves only the
			// last object.
			if ("Authstn".equals(localName) && parser.allowChild(-1, 3)) {
				return authstn = new TaxAuthorisation1();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TaxId", taxId);
		ps.printElement(null, "RegnId", regnId);
		ps.printElement(null, "TaxTp", taxTp);
		ps.printElement(null, "Authstn", authstn);

	}

}
