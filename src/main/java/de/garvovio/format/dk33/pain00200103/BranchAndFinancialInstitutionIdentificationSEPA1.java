/*
 * Wraps one mandatory FinInstnId child of the SEPA1 financial institution type. createChild builds
 * it when the name and namespace match, and endElement checks slot 0 when the element closes.
 * printValue writes it back under the same name. Any other child name makes createChild return
 * null.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA1 finInstnId;

	public FinancialInstitutionIdentificationSEPA1 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1(FinancialInstitutionIdentificationSEPA1 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The new element is stored before it is returned, so the parser fills the object that
		// getFinInstnId exposes.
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
