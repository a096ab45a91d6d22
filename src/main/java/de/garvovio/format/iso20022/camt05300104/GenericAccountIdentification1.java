/*
 * Holds an account identification made of an Id (Max34Text) plus an optional scheme name and
 * issuer. Id can only be set through the constructor or by parsing, because it has no setter,
 * while SchmeNm and Issr have setters. createChild fills the fields by element name, and
 * printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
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

	public GenericAccountIdentification1() {}

	/**
	 * Id uses position 0 and SchmeNm uses position 1, while Issr is accepted with the two
	 * positions 0 and 2. Names from other namespaces return null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max34Text();
			if("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new AccountSchemeName1Choice();
			if("Issr".equals(localName) && parser.allowChild(0,2)) return issr = new Max35Text();
		}
		return null;
	}

	/**
	 * Passes 0, the position Id uses in createChild.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
