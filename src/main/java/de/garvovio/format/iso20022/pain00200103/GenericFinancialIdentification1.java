/*
 * Generic identification of a financial institution: an Id text of up to 35 characters, a
 * financial scheme name choice and an issuer. Id is fixed by the constructor or by parsing, since
 * it has no setter. The parse mapping, the closing check and the print order all follow the same
 * pattern of Id, SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private FinancialIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;
	public Max35Text getId() {
		return id;
	}
	public FinancialIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}
	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}
	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
    public GenericFinancialIdentification1(Max35Text id) {
		this.id = id;
	}
    public GenericFinancialIdentification1() {
	}
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Local names are matched only in the parent's namespace. Id, SchmeNm and Issr are checked
		// with 0, 1 and (0,2) in that order, and anything else returns null so the parser is told
		// no child was made.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return schmeNm = new FinancialIdentificationSchemeName1Choice();
			}
			if ("Issr".equals(localName) && parser.allowChild(0,2)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The closing check uses index 0, which createChild gives to Id.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// Printing follows the same order the indices in createChild rise in.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
