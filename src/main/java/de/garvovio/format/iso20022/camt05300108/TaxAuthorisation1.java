/*
 * Holds the two text children Titl and Nm of a tax authorisation element: createChild builds and
 * stores each child as the parser meets it, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** <p>Java-Klasse für TaxAuthorisation1 complex type. */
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
		if(parser.isParentUri(uri)) {
			// Titl is checked with position 0 and Nm with position 1, the same order printValue
			// uses; a second matching element that the parser allows replaces the stored one.
			if ("Titl".equals(localName) && parser.allowChild(0)) {
				return titl = new Max35Text();
			}
			else if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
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
