/*
 * Identifies a financial party by a text Id of up to 35 characters, the only value the constructor
 * takes. A financial identification scheme choice (SchmeNm) and an issuer (Issr) can be added
 * through setters. Parsing accepts the three names at positions 0, 1 and 0/2. endElement passes 0
 * to checkLastMandatory. Printing follows the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	private FinancialIdentificationSchemeName1Choice schmeNm;

	public FinancialIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	private Max35Text issr;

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				// Id is a Max35Text here, and it is the only field the constructor fixes.
				return id = new Max35Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return schmeNm = new FinancialIdentificationSchemeName1Choice();
			}
			// Id and Issr are both Max35Text, so only the element name separates them when
			// parsing.
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
