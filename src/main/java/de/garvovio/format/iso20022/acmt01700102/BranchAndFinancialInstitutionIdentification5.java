/*
 * Financial institution identification: FinInstnId at slot 0 and BrnchId at slot 1. Parsing
 * creates and stores each one through createChild. For output, FinInstnId comes only from the
 * one-argument constructor and BrnchId from its setter. printValue writes them in slot order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.FinancialInstitutionIdentification8 finInstnId;

	public de.garvovio.format.iso20022.acmt01700102.FinancialInstitutionIdentification8 getFinInstnId() {
		return finInstnId;
	}

	private de.garvovio.format.iso20022.acmt01700102.BranchData2 brnchId;

	public de.garvovio.format.iso20022.acmt01700102.BranchData2 getBrnchId() {
		return brnchId;
	}

	public void setBrnchId(de.garvovio.format.iso20022.acmt01700102.BranchData2 brnchId) {
		this.brnchId = brnchId;
	}

	/**
	 * Sets only FinInstnId, which has no setter; BrnchId is added later through setBrnchId.
	 */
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
				return this.finInstnId = new FinancialInstitutionIdentification8();
			}
			// BrnchId passes only its slot 1 to allowChild.
			if ("BrnchId".equals(localName) && parser.allowChild(1)) {
				return this.brnchId = new BranchData2();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0 is FinInstnId, and BrnchId at slot 1 lies past this last-mandatory index.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", this.finInstnId);
		ps.printElement(null, "BrnchId", this.brnchId);
	}

}
