/*
 * Models an element with two single children, a "Nm" text and a "Ctry" country code. createChild
 * assigns each child to its field when its name arrives, using slot 0 for Nm and slot 1 for Ctry.
 * printValue writes them back in that order. No endElement override exists, so nothing extra is
 * checked when the element closes.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryAuthority2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	private Max140Text nm;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}
	
	/**
	 * Nm is offered at slot 0 and Ctry at slot 1 through the two-argument allowChild; a repeated
	 * Nm or Ctry that the parser still allows replaces the earlier field value.
	 */
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("Nm".equals(localName) && parser.allowChild(0)) {
					return (nm = new Max140Text());
			}
			

			if ("Ctry".equals(localName) && parser.allowChild(-1, 1)) {
					return (ctry = new CountryCode());
			}
			
		}
		return null;
	}
	


	/**
	 * Writes Nm before Ctry, the same order as the slots used while parsing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
				
			ps.printElement(null, "Nm", nm);
						

			ps.printElement(null, "Ctry", ctry);
						

		
	}	

}
