/*
 * Holds three optional Max35Text fields, Cd, Nb and Prtry, which are filled by parsing or by
 * setters and printed in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CorporateAction1 extends EbicsElement {

private static final long serialVersionUID=1L;

	private Max35Text cd;
	private Max35Text nb;
	private Max35Text prtry;

	public Max35Text getCd() {
		return cd;
	}

	public void setCd(Max35Text cd) {
		this.cd=cd;
	}

	public Max35Text getNb() {
		return nb;
	}

	public void setNb(Max35Text nb) {
		this.nb=nb;
	}

	public Max35Text getPrtry() {
		return prtry;
	}

	public void setPrtry(Max35Text prtry) {
		this.prtry=prtry;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Cd, at position 0, uses the one-argument allowChild; Nb and Prtry pass their
			// positions 1 and 2 as the second argument.
			if("Cd".equals(localName) && parser.allowChild(0)) 
			    return cd=new Max35Text();
			if("Nb".equals(localName) && parser.allowChild(-1, 1)) 
			    return nb=new Max35Text();
			if("Prtry".equals(localName) && parser.allowChild(-1, 2)) 
			    return prtry=new Max35Text();
		}
		return null;
	}

	/**
	 * The print order follows the positions given to allowChild.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "Prtry", prtry);
	}

}
