/*
 * Holds a tax party identified by three bounded texts: tax id, registration id and tax type.
 * createChild fills them from parsed child elements, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.camt05200102;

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

	public void setTaxId( Max35Text taxId) {
		this.taxId = taxId;
	}

	private Max35Text regnId;

	public Max35Text getRegnId() {
		return regnId;
	}

	public void setRegnId( Max35Text regnId) {
		this.regnId = regnId;
	}

	private Max35Text taxTp;

	public Max35Text getTaxTp() {
		return taxTp;
	}

	public void setTaxTp( Max35Text taxTp) {
		this.taxTp = taxTp;
	}

	/**
	 * TaxId takes the single-argument check with 0, while RegnId and TaxTp pass -1 with indexes 1
	 * and 2. An accepted repeated element replaces the stored one. Any other name gives null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "TaxId".equals( localName) && parser.allowChild( 0)) {
				return this.taxId = new Max35Text();
			}

			if( "RegnId".equals( localName) && parser.allowChild( -1, 1)) {
				return this.regnId = new Max35Text();
			}

			if( "TaxTp".equals( localName) && parser.allowChild( -1, 2)) {
				return this.taxTp = new Max35Text();
			}
		}
		return null;
	}

	/**
	 * The print order must stay TaxId, RegnId, TaxTp to agree with the parser indexes.
	 */
	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "TaxId", this.taxId);
		ps.printElement( null, "RegnId", this.regnId);
		ps.printElement( null, "TaxTp", this.taxTp);
	}
}
