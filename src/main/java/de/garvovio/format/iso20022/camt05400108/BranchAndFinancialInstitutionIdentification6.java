package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a financial institution and, optionally, one of its branches.
 */
public class BranchAndFinancialInstitutionIdentification6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Identification of the financial institution.
	 */
	private FinancialInstitutionIdentification18 finInstnId;

	public FinancialInstitutionIdentification18 getFinInstnId() {
		return this.finInstnId;
	}

	/**
	 * Group of elements that contain information related to the identification a specific branch of a financial institution.
	 */
	private BranchData3 brnchId;

	public BranchData3 getBrnchId() {
		return this.brnchId;
	}

	public void setBrnchId(BranchData3 brnchId) {
		this.brnchId = brnchId;
	}

	public BranchAndFinancialInstitutionIdentification6(FinancialInstitutionIdentification18 finInstnId) {
		this.finInstnId = finInstnId;
	}

	/** create empty for parsing */
	public BranchAndFinancialInstitutionIdentification6() {
	}

	/**
	 * FinInstnId is position 0 and BrnchId position 1.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
				return finInstnId = new FinancialInstitutionIdentification18();
			} else if ("BrnchId".equals(localName) && parser.allowChild(1)) {
				return brnchId = new BranchData3();
			}
		}
		return null;
	}
	/**
	 * Fails the parse when no child at position 0 or later has been seen.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * FinInstnId is printed before BrnchId to match parse order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", this.finInstnId);
		ps.printElement(null, "BrnchId", this.brnchId);
	}
}
