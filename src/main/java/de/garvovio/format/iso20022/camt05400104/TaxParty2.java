/*
 * Holds the same three optional Max35Text values as TaxParty1 plus an optional TaxAuthorisation1
 * under Authstn, all read from child elements and printed as TaxId, RegnId, TaxTp, Authstn.
 * createChild assigns each new child to its field and returns it so that the parser fills it in
 * place. The Authstn object then parses its own Titl and Nm children.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text taxId; /*Optional*/
	private Max35Text regnId; /*Optional*/
	private Max35Text taxTp; /*Optional*/
	private TaxAuthorisation1 authstn; /*Optional*/
	public Max35Text getTaxId() {
		return taxId;
	}
	public void setTaxId(Max35Text taxId) {
		this.taxId = taxId;
	}
	public Max35Text getRegnId() {
		return regnId;
	}
	public void setRegnId(Max35Text regnId) {
		this.regnId = regnId;
	}
	public Max35Text getTaxTp() {
		return taxTp;
	}
	public void setTaxTp(Max35Text taxTp) {
		this.taxTp = taxTp;
	}
	public TaxAuthorisation1 getAuthstn() {
		return authstn;
	}
	public void setAuthstn(TaxAuthorisation1 authstn) {
		this.authstn = authstn;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Positions 0 to 3 follow print order, and a repeated child replaces the earlier one.
			// Any other name or namespace gives null.
			if("TaxId".equals(localName) && parser.allowChild(0))
				return taxId = new Max35Text();
			if("RegnId".equals(localName) && parser.allowChild(-1, 1))
				return regnId = new Max35Text();
			if("TaxTp".equals(localName) && parser.allowChild(-1, 2))
				return taxTp = new Max35Text();
			// Authstn takes index 3, the last position, and creates a nested element whose own
			// createChild handles its children.
			if("Authstn".equals(localName) && parser.allowChild(-1, 3))
				return this.authstn = new TaxAuthorisation1();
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
