/*
 * Holds a title and a name, filled by createChild when parsing: Titl is checked at position 0 and
 * Nm at -1, 1. printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 * This is the generated class that matches the ISO20022 element 'TaxAuthorisation1'.
 */
public class TaxAuthorisation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text titl;
	private Max140Text nm;
	
	public Max35Text getTitl() {
		return titl;
	}
	
	public void setTitl(Max35Text titl) {
		this.titl = titl;
	}
	
	public Max140Text getNm() {
		return nm;
	}
	
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Titl".equals(localName) && parser.allowChild(0)) return titl = new Max35Text();
			// A tag from another namespace, or any other name, falls through to return null.
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new Max140Text();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Titl", titl);
		ps.printElement(null, "Nm", nm);
	}
}
