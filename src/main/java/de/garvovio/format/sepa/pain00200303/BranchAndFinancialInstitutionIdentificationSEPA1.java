/*
 * Holds the financial institution identification of a branch-and-institution element, variant 1:
 * createChild creates the FinInstnId child when the parser meets it in the parent's namespace,
 * endElement asks the parser to check the mandatory child at index 0, and printValue writes the
 * field back under the same name.
 */
package de.garvovio.format.sepa.pain00200303;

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
		if( parser.isParentUri(uri) ) {
			if( "FinInstnId".equals(localName) && parser.allowChild(0) ) {
				return finInstnId = new FinancialInstitutionIdentificationSEPA1();
			}
		}
		// Unknown names or other namespaces give null, so no field is touched.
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
