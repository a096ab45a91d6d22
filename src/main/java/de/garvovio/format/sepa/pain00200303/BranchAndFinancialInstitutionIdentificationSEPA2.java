/*
 * Holds the FinInstnId child, a FinancialInstitutionIdentificationSEPA2, of a
 * branch-and-institution element: createChild creates it when the parser meets that name in the
 * parent's namespace, endElement asks the parser to check the mandatory child at index 0, and
 * printValue writes the field back under the same name.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA2 finInstnId;


	public FinancialInstitutionIdentificationSEPA2 getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA2(FinancialInstitutionIdentificationSEPA2 finInstnId) {
		this.finInstnId = finInstnId;
	}


	public BranchAndFinancialInstitutionIdentificationSEPA2() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			if( "FinInstnId".equals(localName) && parser.allowChild(0) ) {
				return finInstnId = new FinancialInstitutionIdentificationSEPA2();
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
