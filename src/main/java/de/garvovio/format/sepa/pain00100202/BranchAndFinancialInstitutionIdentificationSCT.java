/*
 * Identifies a financial institution through one FinInstnId child. The child is either passed to
 * the constructor or created when the parser reaches a FinInstnId tag in the parent namespace, and
 * it is written back under that tag.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public BranchAndFinancialInstitutionIdentificationSCT() {
	}

	private FinancialInstitutionIdentificationSCT finInstnId;

	public FinancialInstitutionIdentificationSCT getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSCT(FinancialInstitutionIdentificationSCT finInstnId) {
		this.finInstnId = finInstnId;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
				// Each FinInstnId tag that passes allowChild replaces the stored reference, so the
				// field always points at the last child created.
				return finInstnId = new FinancialInstitutionIdentificationSCT();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 names the position of FinInstnId for the end-of-element mandatory check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
