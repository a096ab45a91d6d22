/*
 * Identifies a financial institution, optionally together with a branch, as an element tree that
 * the parser fills and printValue writes back. createChild turns each recognised child name into a
 * new FinancialInstitutionIdentification8 or BranchData2, stores it in its field and returns it
 * for the parser to fill. printValue emits the same two children in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter; it is set only by the one-argument constructor or by parsing a FinInstnId
	 * child.
	 */
	private FinancialInstitutionIdentification8 finInstnId;
	public FinancialInstitutionIdentification8 getFinInstnId() {
		return finInstnId;
	}
	

	private BranchData2 brnchId;
	public BranchData2 getBrnchId() {
		return brnchId;
	}
	
	public void setBrnchId(BranchData2 brnchId) {
		this.brnchId = brnchId;
	}

	public BranchAndFinancialInstitutionIdentification5(FinancialInstitutionIdentification8 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentification5() {
	}
	
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
				finInstnId = new FinancialInstitutionIdentification8();
				return finInstnId;
			}
			
			// Index 1 follows FinInstnId's 0, matching the print order below.
			if ("BrnchId".equals(localName) && parser.allowChild(1)) {
				brnchId = new BranchData2();
				return brnchId;
			}
		}
		return null;
	}		
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index of FinInstnId, which is the only child the constructor takes.
		parser.checkLastMandatory(0);
	}		

	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
		ps.printElement(null, "BrnchId", brnchId);
	}	

}
