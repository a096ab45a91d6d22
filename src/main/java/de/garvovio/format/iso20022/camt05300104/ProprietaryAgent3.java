/*
 * Binds a two-child element, a type text Tp and a BranchAndFinancialInstitutionIdentification5
 * Agt, to fields during parsing and prints them back as Tp then Agt. Both children are given to
 * the constructor and neither has a setter, so a built instance keeps them unchanged.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private BranchAndFinancialInstitutionIdentification5 agt;
	public Max35Text getTp() {
		return tp;
	}
	public BranchAndFinancialInstitutionIdentification5 getAgt() {
		return agt;
	}
	public ProprietaryAgent3(Max35Text tp,
			BranchAndFinancialInstitutionIdentification5 agt) {
		this.tp = tp;
		this.agt = agt;
	}
	public ProprietaryAgent3() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp takes index 0 and Agt index 1, the same order that printValue uses.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new Max35Text();
			}
			if ("Agt".equals(localName) && parser.allowChild(1)) {
				return this.agt = new BranchAndFinancialInstitutionIdentification5();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the position createChild gives Agt, which is the later of the two children the
		// constructor requires.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Agt", this.agt);
	}
}
