/*
 * Holds a title and a name, each a bounded text. createChild fills them from parsed child
 * elements, and printValue writes them back as Titl then Nm.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text titl;

	public Max35Text getTitl() {
		return titl;
	}

	public void setTitl( Max35Text titl) {
		this.titl = titl;
	}

	private Max140Text nm;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm( Max140Text nm) {
		this.nm = nm;
	}

	/**
	 * Titl is checked with index 0 and Nm with -1, 1. Any other name or namespace returns null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "Titl".equals( localName) && parser.allowChild( 0)) {
				return this.titl = new Max35Text();
			}

			if( "Nm".equals( localName) && parser.allowChild( -1, 1)) {
				return this.nm = new Max140Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "Titl", this.titl);
		ps.printElement( null, "Nm", this.nm);
	}
}
