/*
 * Holds up to three child values, Cd, Amt and Inf, read from XML and written back. createChild
 * checks the tag against the parent's namespace and its position (0 for Cd, then 1 and 2), stores
 * a new value object in the matching field and returns it so the parser can fill it. printValue
 * writes the fields in that same order. endElement is not overridden, so no checkLastMandatory
 * runs when this element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRegulatoryReporting2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public de.garvovio.format.iso20022.pain00100102.Max3Text getCd() {
		return cd;
	}

	public void setCd(de.garvovio.format.iso20022.pain00100102.Max3Text cd) {
		this.cd = cd;
	}

	public de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount amt) {
		this.amt = amt;
	}

	public de.garvovio.format.iso20022.pain00100102.Max35Text getInf() {
		return inf;
	}

	public void setInf(de.garvovio.format.iso20022.pain00100102.Max35Text inf) {
		this.inf = inf;
	}

	private de.garvovio.format.iso20022.pain00100102.Max3Text cd;
	private de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount amt;
	private de.garvovio.format.iso20022.pain00100102.Max35Text inf;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only the first child passes a bare index; later ones pass -1 with their position, so
			// a new child would take the next position number.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new de.garvovio.format.iso20022.pain00100102.Max3Text();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount();
			}
			if ("Inf".equals(localName) && parser.allowChild(-1, 2)) {
				return inf = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "Inf", inf);
	}

}
