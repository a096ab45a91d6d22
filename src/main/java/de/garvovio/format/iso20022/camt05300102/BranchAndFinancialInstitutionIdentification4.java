/*
 * Identifies a financial institution with an optional branch. finInstnId is required and is set
 * only by the constructor or by parsing, while brnchId has a setter. createChild fills the fields
 * as tags arrive, endElement checks the required child, and printValue writes FinInstnId before
 * BrnchId.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentification7 finInstnId;

	public FinancialInstitutionIdentification7 getFinInstnId() {
		return finInstnId;
	}

	private BranchData2 brnchId;

	public BranchData2 getBrnchId() {
		return brnchId;
	}

	public void setBrnchId(BranchData2 brnchId) {
		this.brnchId = brnchId;
	}

	/** 
	 * Construtor for mandatory elements.
	 */
	public BranchAndFinancialInstitutionIdentification4(
		FinancialInstitutionIdentification7 finInstnId
	) {
		this.finInstnId = finInstnId;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public BranchAndFinancialInstitutionIdentification4() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// FinInstnId takes slot 0 and BrnchId slot 1; other tags or namespaces return null. A
		// BrnchId tag yields an empty BranchData2 that the parser then fills.
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) return finInstnId = new FinancialInstitutionIdentification7();
			if ("BrnchId".equals(localName) && parser.allowChild(1)) return this.brnchId = new BranchData2();
		}

		return null;
	}

	/**
	 * Check mandatory elements.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		// 0 is the slot of FinInstnId, the only child the constructor requires.
		parser.checkLastMandatory(0);
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}

}
