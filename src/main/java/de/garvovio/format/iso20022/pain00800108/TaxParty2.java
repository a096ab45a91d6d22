/*
 * Maps a tax party element like TaxParty1, plus a fourth child, Authstn, that holds a nested
 * TaxAuthorisation1. createChild fills one field per matching child name and slot and returns the
 * new object to the parser. printValue writes TaxId, RegnId, TaxTp and Authstn in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text taxId;
	private Max35Text regnId;
	private Max35Text taxTp;
	/**
	 * Nested element with its own createChild and printValue. The parser fills its Titl and Nm
	 * after createChild returns it.
	 */
	private TaxAuthorisation1 authstn;

	public Max35Text getTaxId () {
		return this.taxId;
	}
	public void setTaxId (Max35Text taxId) {
		this.taxId = taxId;
	}

	public Max35Text getRegnId () {
		return this.regnId;
	}
	public void setRegnId (Max35Text regnId) {
		this.regnId = regnId;
	}

	public Max35Text getTaxTp () {
		return this.taxTp;
	}
	public void setTaxTp (Max35Text taxTp) {
		this.taxTp = taxTp;
	}

	public TaxAuthorisation1 getAuthstn () {
		return this.authstn;
	}
	public void setAuthstn (TaxAuthorisation1 authstn) {
		this.authstn = authstn;
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			if ("TaxId".equals (localName) && parser.allowChild (0)) {
				return this.taxId = new Max35Text ();
			}
			if ("RegnId".equals (localName) && parser.allowChild (-1, 1)) {
				return this.regnId = new Max35Text ();
			}
			if ("TaxTp".equals (localName) && parser.allowChild (-1, 2)) {
				return this.taxTp = new Max35Text ();
			}
			// Authstn is slot 3, after the three text children. If it is admitted again, a new
			// TaxAuthorisation1 replaces the earlier one.
			if ("Authstn".equals (localName) && parser.allowChild (-1, 3)) {
				return this.authstn = new TaxAuthorisation1 ();
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "TaxId", this.taxId);
		ps.printElement (null, "RegnId", this.regnId);
		ps.printElement (null, "TaxTp", this.taxTp);
		ps.printElement (null, "Authstn", this.authstn);
	}

}
