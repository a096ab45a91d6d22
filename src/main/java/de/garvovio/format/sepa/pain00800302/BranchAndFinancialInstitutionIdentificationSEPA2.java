/*
 * Wraps exactly one FinInstnId child of type FinancialInstitutionIdentificationSEPA2. The child is
 * passed to the constructor or created while parsing, then printed back under the same tag.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA2 finInstnId; // field 0

	public FinancialInstitutionIdentificationSEPA2 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA2(FinancialInstitutionIdentificationSEPA2 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// A FinInstnId child in the parent's namespace is created only when parser.allowChild(0)
		// agrees. It is stored in finInstnId before being returned so printValue sees it. Other
		// children yield null.
		if (parser.isParentUri(namespaceURI)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
				return finInstnId = new FinancialInstitutionIdentificationSEPA2();
		}
		return null;
	}

	/**
	 * Passes index 0, the only field, to checkLastMandatory when the element closes.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "FinInstnId", finInstnId);
	}
}
