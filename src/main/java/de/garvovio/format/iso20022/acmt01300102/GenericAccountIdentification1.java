/*
 * Generic account identification: an Id that can be set only through the constructor or by
 * parsing, plus a scheme name and an issuer that have setters. Parsing fills all three through
 * createChild, and endElement then runs the parser's mandatory check at position 0. printValue
 * writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.acmt01300102;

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
	
	/**
	 * Leaves every field null, for the parser to fill.
	 */
	public GenericAccountIdentification1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			// Id passes index 0 to allowChild, and Issr passes 0 together with its own position 2,
			// while SchmeNm passes only 1. Any other tag, or a refused one, returns null.
			if( "Id".equals(localName) && parser.allowChild(0) ) {
				this.id = new Max34Text();
				return this.id;
			}
			if( "SchmeNm".equals(localName) && parser.allowChild(1) ) {
				this.schmeNm = new AccountSchemeName1Choice();
				return this.schmeNm;
			}
			if( "Issr".equals(localName) && parser.allowChild(0,2) ) {
				this.issr = new Max35Text();
				return this.issr;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of Id.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}

}
