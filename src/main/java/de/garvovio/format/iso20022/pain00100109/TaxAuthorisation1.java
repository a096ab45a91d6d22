/*
 * Holds a tax authorisation's title and name texts. createChild fills Titl at position 0 and Nm at
 * position 1 while parsing, and printValue writes them back in that order. The class does not
 * override endElement, unlike the sibling types here that call checkLastMandatory.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text titl;

	public Max35Text getTitl() {
		return this.titl;
	}

	public void setTitl(Max35Text aTitl) {
		this.titl = aTitl;
	}

	private Max140Text nm;

	public Max140Text getNm() {
		return this.nm;
	}

	public void setNm(Max140Text aNm) {
		this.nm = aNm;
	}


	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Titl".equals(localName) && parser.allowChild(0)) {
				return titl = new Max35Text();
			} else if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return nm = new Max140Text();
			}
		}
		// Returned for tags outside the parent namespace or not allowed at their position.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Titl", titl);
		ps.printElement(null, "Nm", nm);
	}
}
