/*
 * Pairs an identifier with a scheme-name choice and an issuer, in the order Id, SchmeNm, Issr for
 * both parsing and printing. It has the same shape as the account identification but types Id as
 * Max35Text and uses FinancialIdentificationSchemeName1Choice for the scheme.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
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

	/**
	 * id has no setter, so it comes only from this constructor or from parsing.
	 */
	public GenericFinancialIdentification1(Max35Text id) {
		this.id = id;
	}

	public GenericFinancialIdentification1() {
		super();
	}

	/**
	 * Positions 0, 1 and 2 follow the print order; Issr's call also passes 0, and endElement
	 * checks 0, so keep these numbers aligned with the sequence if a child is added.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
					if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
		if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new FinancialIdentificationSchemeName1Choice();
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
