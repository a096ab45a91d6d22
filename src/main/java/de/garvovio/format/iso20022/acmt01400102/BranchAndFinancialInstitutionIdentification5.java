/*
 * Pairs a financial institution identification with branch data. FinInstnId can only come from the
 * constructor or from parsing, while BrnchId also has a setter. Both are parsed and printed with
 * FinInstnId first.
 */
package de.garvovio.format.iso20022.acmt01400102;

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

	public BranchAndFinancialInstitutionIdentification5(FinancialInstitutionIdentification8 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification5() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
				return finInstnId = new FinancialInstitutionIdentification8();
			}
			if ("BrnchId".equals(localName) && parser.allowChild(1)) {
				return brnchId = new BranchData2();
			}
		}
		return null;
	}

	/**
	 * Index 0 is FinInstnId, the child the one-argument constructor takes, so the closing check
	 * concerns the institution identification and not the branch.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}
}
