/*
 * Wraps an agent's FinInstnId in its SEPA3 variant and differs from the SEPA1 wrapper only in the
 * child type it creates. Parsing builds a FinancialInstitutionIdentificationSEPA3 object for a
 * FinInstnId tag in the parent namespace at slot 0, and endElement checks that mandatory slot.
 * printValue writes the child back under FinInstnId.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] FinInstnId: FinancialInstitutionIdentificationSEPA3
	 */

	private FinancialInstitutionIdentificationSEPA3 finInstnId;

	public FinancialInstitutionIdentificationSEPA3 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3(
			FinancialInstitutionIdentificationSEPA3 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Tags with another name or namespace, or that fail the slot 0 check, get null.
		if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0))
			return finInstnId = new FinancialInstitutionIdentificationSEPA3();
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
