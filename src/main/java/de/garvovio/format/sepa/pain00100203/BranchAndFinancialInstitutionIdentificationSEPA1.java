/*
 * Holds a branch or institution identification made of one FinInstnId child. Its content sits in
 * FinancialInstitutionIdentificationSEPA1. That child comes from the constructor when building
 * output, or from createChild while parsing. Afterwards endElement runs the parser's mandatory
 * check with 0, the same number allowChild uses for FinInstnId, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "BranchAndFinancialInstitutionIdentificationSEPA1"
 */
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
		// do nothing
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
				return finInstnId = new FinancialInstitutionIdentificationSEPA1();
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
