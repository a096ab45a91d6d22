/*
 * Maps a tax party element with three text children: TaxId, RegnId and TaxTp. createChild stores a
 * new Max35Text in the matching field and returns it for the parser to fill, and printValue writes
 * the three children back in the same order. TaxParty2 repeats this layout and adds an Authstn
 * child.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text taxId;
	private Max35Text regnId;
	private Max35Text taxTp;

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

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			// TaxId is slot 0. RegnId and TaxTp pass -1 with slots 1 and 2, which match the order
			// printValue uses. A name from another namespace or one not listed returns null.
			if ("TaxId".equals (localName) && parser.allowChild (0)) {
				return this.taxId = new Max35Text ();
			}
			if ("RegnId".equals (localName) && parser.allowChild (-1, 1)) {
				return this.regnId = new Max35Text ();
			}
			if ("TaxTp".equals (localName) && parser.allowChild (-1, 2)) {
				return this.taxTp = new Max35Text ();
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "TaxId", this.taxId);
		ps.printElement (null, "RegnId", this.regnId);
		ps.printElement (null, "TaxTp", this.taxTp);
	}

}
