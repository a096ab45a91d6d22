/*
 * Wraps the financial institution identification (FinInstnId) of an agent, in its SEPA1 variant.
 * createChild builds a FinancialInstitutionIdentificationSEPA1 child when a FinInstnId tag in the
 * parent namespace passes the slot 0 check. endElement checks that this mandatory slot was
 * reached, and printValue writes the child back under the same tag name.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] FinInstnId: FinancialInstitutionIdentificationSEPA1
	 */

	private FinancialInstitutionIdentificationSEPA1 finInstnId;

	public FinancialInstitutionIdentificationSEPA1 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1(
			FinancialInstitutionIdentificationSEPA1 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Only FinInstnId in the parent namespace at slot 0 is accepted; any other tag returns
		// null.
		if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0))
			return finInstnId = new FinancialInstitutionIdentificationSEPA1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
