/*
 * Wraps one FinInstnId child of type FinancialInstitutionIdentificationSEPA3, supplied through the
 * constructor or built during parsing, and writes it out again as FinInstnId.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA3 finInstnId; // field 0

	public FinancialInstitutionIdentificationSEPA3 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only a FinInstnId child in the parent's namespace that allowChild(0) accepts is created.
		// It is remembered in finInstnId for later printing. Any other name or namespace gives
		// null.
		if (parser.isParentUri(namespaceURI)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
				return finInstnId = new FinancialInstitutionIdentificationSEPA3();
		}
		return null;
	}

	/**
	 * checkLastMandatory receives 0 because FinInstnId is the sole field.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "FinInstnId", finInstnId);
	}
}
