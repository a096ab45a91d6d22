/*
 * Represents a pair of a free-text type of up to 35 characters (Tp) and an agent identification
 * (Agt), which can be parsed from SAX events and printed back. createChild stores a new empty
 * object in the matching field. endElement asks the parser to check mandatory children up to index
 * 1. printValue writes Tp and then Agt.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Agent with its associated proprietary type.
 */
public class ProprietaryAgent2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private BranchAndFinancialInstitutionIdentification4 agt;
	public Max35Text getTp() { return tp; } 

	public BranchAndFinancialInstitutionIdentification4 getAgt() { return agt; }

	public ProprietaryAgent2(Max35Text tp, BranchAndFinancialInstitutionIdentification4 agt) { 
		this.tp = tp;
		this.agt = agt;
	}

	public ProprietaryAgent2() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Agt uses index 1, after Tp at 0, which matches the order printValue writes them.
			if ("Agt".equals(localName) && parser.allowChild(1)) {
				return agt = new BranchAndFinancialInstitutionIdentification4();
			}
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the position createChild gives Agt.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Agt", agt);
	}
}
