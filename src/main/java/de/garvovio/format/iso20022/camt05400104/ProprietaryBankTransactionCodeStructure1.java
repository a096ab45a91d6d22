/*
 * Models a code with an optional issuer. Cd is fixed at construction or parse time and has no
 * setter, while Issr can also be set later. Incoming Cd and Issr tags in the parent namespace
 * become fields at slots 0 and 1, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text cd;
	private Max35Text issr;

	public Max35Text getCd() { return cd; }

	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }

	public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
		this.cd = cd;
	}
	public ProprietaryBankTransactionCodeStructure1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Cd".equals(localName) && parser.allowChild(0))
				return cd = new Max35Text();
			else if("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Unlike the two-field types that pass 1, this passes only slot 0, which is Cd, to the
		// mandatory check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Issr", issr);
	}
}
