/*
 * Identifies a financial institution and, optionally, one of its branches; createChild builds
 * FinInstnId at position 0 and BrnchId at position 1, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentification8 finInstnId;
	
	public FinancialInstitutionIdentification8 getFinInstnId() {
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
	 * FinInstnId is the only constructor argument, while the branch is added through setBrnchId.
	 */
	public BranchAndFinancialInstitutionIdentification5(
			FinancialInstitutionIdentification8 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification5() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) {
			return null;
		}
		// A child from another namespace, or a tag not listed, yields null and leaves every field
		// unchanged.
		if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
			return finInstnId = new FinancialInstitutionIdentification8();
		}
		if ("BrnchId".equals(localName) && parser.allowChild(1)) {
			return brnchId = new BranchData2();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The required check at close reaches only position 0, FinInstnId.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}
}
