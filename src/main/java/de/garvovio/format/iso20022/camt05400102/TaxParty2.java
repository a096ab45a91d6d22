/*
 * Carries the same three Max35Text children as TaxParty1, plus a fourth, Authstn, which is parsed
 * into a nested TaxAuthorisation1 that handles its own Titl and Nm children. createChild stores
 * and returns the object for a matching child for the parser to fill. printValue writes the four
 * fields in the same order. TaxInformation3 uses this type for Dbtr.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text taxId;
	public Max35Text getTaxId() { return taxId; }
	public void setTaxId(Max35Text value) { this.taxId = value; }
	private Max35Text regnId;
	public Max35Text getRegnId() { return regnId; }
	public void setRegnId(Max35Text value) { this.regnId = value; }
	private Max35Text taxTp;
	public Max35Text getTaxTp() { return taxTp; }
	public void setTaxTp(Max35Text value) { this.taxTp = value; }
	private TaxAuthorisation1 authstn;
	public TaxAuthorisation1 getAuthstn() { return authstn; }
	public void setAuthstn(TaxAuthorisation1 value) { this.authstn = value; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("TaxId".equals(localName) && parser.allowChild(0)) {
				taxId = new Max35Text();
				return taxId;
			} else if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
				regnId = new Max35Text();
				return regnId;
			} else if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
				taxTp = new Max35Text();
				return taxTp;
			} else if ("Authstn".equals(localName) && parser.allowChild(-1, 3)) {
				authstn = new TaxAuthorisation1();
				return authstn;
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
