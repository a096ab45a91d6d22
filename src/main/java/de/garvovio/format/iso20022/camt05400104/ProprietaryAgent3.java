/*
 * Pairs a type text with an agent identification as two children, Tp then Agt, which only the
 * constructor or the parser set. createChild fills the fields from incoming tags in the parent
 * namespace, endElement hands the parser slot 1, and printValue writes Tp before Agt.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private BranchAndFinancialInstitutionIdentification5 agt;

	public Max35Text getTp() { return tp; }

	public BranchAndFinancialInstitutionIdentification5 getAgt() { return agt; }

	public ProprietaryAgent3(Max35Text tp, BranchAndFinancialInstitutionIdentification5 agt) {
		this.tp = tp;
		this.agt = agt;
	}
	public ProprietaryAgent3() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Agt".equals(localName) && parser.allowChild(1))
				return agt = new BranchAndFinancialInstitutionIdentification5();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the slot createChild gives Agt, the last of the two children.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Agt", agt);
	}
}
