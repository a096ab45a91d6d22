/*
 * Parses and prints a code element with a Cd child followed by an Issr child. Cd is fixed at
 * construction, and Issr can be set or replaced through its setter.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text cd;
	private Max35Text issr;
	public Max35Text getCd() {
		return cd;
	}
	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
		this.cd = cd;
	}
	public ProprietaryBankTransactionCodeStructure1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Cd gets index 0 and Issr index 1, which matches the order printValue writes them.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return this.cd = new Max35Text();
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return this.issr = new Max35Text();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of Cd, the only child the constructor takes. The two-field
		// classes that require both children pass 1 here instead.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", this.cd);
		ps.printElement(null, "Issr", this.issr);
	}
}
