/*
 * Holds a single financial institution identification child, FinInstnId. The parser creates it in
 * slot 0 through createChild, the slot is checked as mandatory when the element closes, and
 * printValue writes it back out.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Set either by the one-argument constructor or during parsing; there is no setter.
	 */
	private FinancialInstitutionIdentification5Choice finInstnId;

	public FinancialInstitutionIdentification5Choice getFinInstnId() {
		return finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification3(FinancialInstitutionIdentification5Choice finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			// Assigning and returning the new choice lets the parser fill the instance this field
			// refers to; any other name yields null.
			if ("FinInstnId".equals(localName) && parser.allowChild(0))
				return finInstnId = new FinancialInstitutionIdentification5Choice();
		}
		
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0, FinInstnId, is passed as the last mandatory slot when the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Passes the field to printElement as is, including when it was never set.
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
