/*
 * Maps an element with a Titl child and an Nm child. While parsing, createChild makes an empty
 * child object for each one, stores it in its field and returns it to the parser to fill.
 * printValue writes both fields back out in the same order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text titl;
	private Max140Text nm;

	public Max35Text getTitl () {
		return this.titl;
	}
	public void setTitl (Max35Text titl) {
		this.titl = titl;
	}

	public Max140Text getNm () {
		return this.nm;
	}
	public void setNm (Max140Text nm) {
		this.nm = nm;
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			if ("Titl".equals (localName) && parser.allowChild (0)) {
				return this.titl = new Max35Text ();
			}
			// Nm is tried at slot 1, after Titl at slot 0. printValue emits them in that same
			// order, so keep the two lists in step.
			if ("Nm".equals (localName) && parser.allowChild (-1, 1)) {
				return this.nm = new Max140Text ();
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Titl", this.titl);
		ps.printElement (null, "Nm", this.nm);
	}

}
