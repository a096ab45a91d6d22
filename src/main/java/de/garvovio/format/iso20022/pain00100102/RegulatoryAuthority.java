/*
 * Holds an authority name (Max70Text) and a country (CountryCode). Both are parsed as named
 * children in the parent namespace and printed back in the same order.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryAuthority extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max70Text authrtyNm;

	public Max70Text getAuthrtyNm() {
		return authrtyNm;
	}

	public void setAuthrtyNm(Max70Text authrtyNm) {
		this.authrtyNm = authrtyNm;
	}

	private CountryCode authrtyCtry;

	public CountryCode getAuthrtyCtry() {
		return authrtyCtry;
	}

	public void setAuthrtyCtry(CountryCode authrtyCtry) {
		this.authrtyCtry = authrtyCtry;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// AuthrtyNm is tried at position 0 and AuthrtyCtry with -1 and 1. Any other name, or a
			// name outside the parent namespace, returns null.
			if ("AuthrtyNm".equals(localName) && parser.allowChild(0)) {
				return authrtyNm = new Max70Text();
			}
			if ("AuthrtyCtry".equals(localName) && parser.allowChild(-1, 1)) {
				return authrtyCtry = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AuthrtyNm", authrtyNm);
		ps.printElement(null, "AuthrtyCtry", authrtyCtry);
	}
}
