/*
 * Identifies an account through an Id text plus an optional scheme name and issuer. Id is supplied
 * only by the constructor or the parser and has no setter, while the other two fields have
 * setters. createChild builds each recognized child into its field, and printValue writes Id,
 * SchmeNm and Issr in that order.
 */
package de.garvovio.format.dk31.camt02900106;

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

	public GenericAccountIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Id and SchmeNm pass the single indexes 0 and 1 to allowChild, while Issr passes 0 and 2.
		// A name outside these three, or a tag in another namespace, gives null.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName)
					&& parser.allowChild(0))
				return id = new Max34Text();
			if ("SchmeNm".equals(localName)
					&& parser.allowChild(1))
				return schmeNm = new AccountSchemeName1Choice();
			if ("Issr".equals(localName)
					&& parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Id",id);
		ps.printElement(null,"SchmeNm",schmeNm);
		ps.printElement(null,"Issr",issr);
	}




}
