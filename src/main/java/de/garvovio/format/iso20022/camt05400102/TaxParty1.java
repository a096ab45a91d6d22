/*
 * Binds the TaxId, RegnId and TaxTp children of one XML element, all Max35Text, to fields.
 * createChild creates the field object for a matching child in the parent's namespace and returns
 * it for the parser to fill. printValue writes the three fields back in that order.
 * TaxInformation3 uses this type for its Cdtr child.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides details on the creditor of the tax.
 * 
 */
public class TaxParty1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Tax identification number of the creditor.
	 * 
	 */
	private Max35Text taxId;
	public Max35Text getTaxId() { return taxId; }
	public void setTaxId(Max35Text value) { this.taxId = value; }
	/**
	 * Registration identification number of the creditor.
	 * 
	 */
	private Max35Text regnId;
	public Max35Text getRegnId() { return regnId; }
	public void setRegnId(Max35Text value) { this.regnId = value; }
	/**
	 * Type of the tax payer of the creditor.
	 * 
	 */
	private Max35Text taxTp;
	public Max35Text getTaxTp() { return taxTp; }
	public void setTaxTp(Max35Text value) { this.taxTp = value; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// TaxId takes slot 0, and RegnId and TaxTp take slots 1 and 2 through allowChild(-1,
			// n), matching printValue's order. A new child needs the next slot in both places.
			if ("TaxId".equals(localName) && parser.allowChild(0)) {
				taxId = new Max35Text();
				return taxId;
			} else if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
				regnId = new Max35Text();
				return regnId;
			} else if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
				taxTp = new Max35Text();
				return taxTp;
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
