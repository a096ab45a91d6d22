/*
 * Pairs a type text Tp with an agent identification Agt, in that order. Parsing fills both through
 * createChild at positions 0 and 1, and endElement passes 1 to checkLastMandatory. printValue
 * writes Tp then Agt. There are no setters, so values come from the two-argument constructor or
 * from parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private BranchAndFinancialInstitutionIdentification4 agt;
	
	public Max35Text getTp() {
		return tp;
	}
	
	public BranchAndFinancialInstitutionIdentification4 getAgt() {
		return agt;
	}
	
	public ProprietaryAgent2(Max35Text tp, BranchAndFinancialInstitutionIdentification4 agt) {
		this.tp = tp;
		this.agt = agt;
	}
	
	public ProprietaryAgent2() {
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new Max35Text();
			}
			// Agt is position 1, after Tp at 0. The same index is what endElement passes to
			// checkLastMandatory.
			if("Agt".equals(localName)&&parser.allowChild(1)){
				return agt = new BranchAndFinancialInstitutionIdentification4();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Agt",agt);
	}

}
