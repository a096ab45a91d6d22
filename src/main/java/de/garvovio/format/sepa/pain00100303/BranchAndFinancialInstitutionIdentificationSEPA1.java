/*
 * Holds one financial institution identification child named FinInstnId. The parser builds it
 * through createChild, endElement requires it, and printValue writes it back under the same name.
 */
package de.garvovio.format.sepa.pain00100303;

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
		// A child is taken only if it is FinInstnId in the parent's namespace and the parser
		// allows position 0. Anything else yields null.
		if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0))
			return finInstnId = new FinancialInstitutionIdentificationSEPA1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// FinInstnId at position 0 must have been seen before this element closes.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Uses the same child name that createChild matches.
		ps.printElement(null, "FinInstnId", finInstnId);
	}

}
