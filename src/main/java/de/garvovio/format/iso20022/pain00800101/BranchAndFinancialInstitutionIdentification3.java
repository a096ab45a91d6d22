/*
 * Models a financial institution identification with an optional branch: during parsing
 * createChild builds the child named by each incoming element, endElement checks the mandatory
 * institution identification, and printValue writes both children back in fixed order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identification, and its branch information.
 * 
 */

public class BranchAndFinancialInstitutionIdentification3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Member variables
	private FinancialInstitutionIdentification5Choice finInstnId;
	private BranchData brnchId;

	// Accessor methods
	/**
	 * Institution identification code.
	 * 
	 */
	public FinancialInstitutionIdentification5Choice getFinInstnId() {
		return finInstnId;
	}

	/**
	 * Branch identification.
	 * 
	 */
	public BranchData getBrnchId() {
		return brnchId;
	}

	/**
	 * No setter exists for finInstnId; it is set only by the one-argument constructor or during
	 * parsing.
	 */
	public void setBrnchId(BranchData brnchId) {
		this.brnchId = brnchId;
	}

	/**
	 * The constructor used to instantiate a finished instance.
	 * @param finInstnId
	 */
	public BranchAndFinancialInstitutionIdentification3(FinancialInstitutionIdentification5Choice finInstnId) {
		super();
		this.finInstnId = finInstnId;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public BranchAndFinancialInstitutionIdentification3() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each child name is paired with its own allowChild index, 0 for FinInstnId and 1 for
		// BrnchId; a foreign namespace or unknown name yields null.
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
				return finInstnId = new FinancialInstitutionIdentification5Choice();
			}
			if ("BrnchId".equals(localName) && parser.allowChild(1)) {
				return brnchId = new BranchData();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only position 0 is checked at the end because BrnchId may be absent.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}
}
