/*
 * Wraps one financial institution identification child. createChild builds it when a FinInstnId
 * element in the parent's namespace arrives, endElement asks the parser to confirm the mandatory
 * child at index 0, and printValue writes it back under the same name.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private FinancialInstitutionIdentificationSEPA1 finInstnId;
	public FinancialInstitutionIdentificationSEPA1 getFinInstnId() { return finInstnId; }
	public BranchAndFinancialInstitutionIdentificationSEPA1(
			FinancialInstitutionIdentificationSEPA1 finInstnId) {
		this.finInstnId = finInstnId;
	}
	public BranchAndFinancialInstitutionIdentificationSEPA1() { }

	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// allowChild(0) ties FinInstnId to position 0, the same index that checkLastMandatory
		// receives, so both calls refer to this single child.
		if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0)) {
			return (finInstnId = new FinancialInstitutionIdentificationSEPA1());
		}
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
