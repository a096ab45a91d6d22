/*
 * Generic account identification made of an Id text, an optional scheme name choice and an
 * optional issuer. Id has no setter, so in code it is set only through the constructor. Parsing
 * fills all three fields from child elements, and printing writes them back in the order Id,
 * SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max34Text id;
	private AccountSchemeName1Choice schmeNm;
	private Max35Text issr;
	public Max34Text getId() {
		return id;
	}
	public AccountSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}
	public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}
	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
    public GenericAccountIdentification1(Max34Text id) {
		this.id = id;
	}
    public GenericAccountIdentification1() {
	}
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each child name has its own allowChild argument: Id 0, SchmeNm 1 and Issr (0,2). Names
		// outside the parent's namespace, or names not listed here, return null.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max34Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return schmeNm = new AccountSchemeName1Choice();
			}
			if ("Issr".equals(localName) && parser.allowChild(0,2)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The index passed here is 0, the same index Id is accepted under in createChild.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
