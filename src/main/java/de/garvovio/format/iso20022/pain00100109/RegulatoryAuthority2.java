/*
 * Holds one regulatory authority's name and country as an XML element; createChild fills the two
 * fields while parsing, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Authority receiving information as defined in a regulation.
 * 
 */
public class RegulatoryAuthority2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Name of the regulatory authority.
	 */
	private Max140Text nm;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	/**
	 * Country of the regulatory authority, represented as an ISO 3166 Country code.
	 */
	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only children in the parent namespace count: a matching name creates the field's
		// element, stores it and returns it for the parser to fill, and any other name gets null.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			}
			if ("Ctry".equals(localName) && parser.allowChild(-1, 1)) {
				return ctry = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Ctry", ctry);
	}
}
