/*
 * Holds an optional title and name, read by createChild at positions 0 and 1 in the parent
 * namespace and printed in that same order. Both members are optional, so there is no closing
 * check.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max35Text titl;									// 0..1: Max35Text
	public Max35Text getTitl() {
		return titl;
	}
	public void setTitl(Max35Text titl) {
		this.titl = titl;
	}
	private Max140Text nm;									// 0..1: Max140Text
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Titl takes position 0 and Nm takes position 1, and the print calls below keep that
			// order.
			if ("Titl".equals(localName) && parser.allowChild(0)) {
				return titl = new Max35Text();
			}
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return nm = new Max140Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Titl", titl);
		ps.printElement(null, "Nm", nm);
	}
}
