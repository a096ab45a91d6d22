/*
 * Identifies an account by an Id given through the constructor or by parsing, with a scheme-name
 * choice and an issuer that can be set afterwards. Parsing accepts the children in the order Id,
 * SchmeNm, Issr, and printValue writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to an identification of a generic account.
 */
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

	/**
	 * This is the only way to set id apart from parsing, since id has no setter.
	 */
	public GenericAccountIdentification1(Max34Text id) {
		this.id = id;
	}

	public GenericAccountIdentification1() {
		super();
	}

	/**
	 * Id is position 0 and SchmeNm position 1; Issr passes 0 together with its position 2, and
	 * endElement checks 0, the Id slot, so keep these numbers in step with the print order.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
					if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max34Text();
		if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new AccountSchemeName1Choice();
		if ("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
