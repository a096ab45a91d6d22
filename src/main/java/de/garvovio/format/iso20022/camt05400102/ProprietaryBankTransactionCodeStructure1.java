package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to further identify the type of bank transaction. In a transaction related context, the proprietary code is used to link corresponding credit and debit entries.
 */
public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text cd;
	private Max35Text issr;
	public Max35Text getCd() { return cd; } 

	public Max35Text getIssr() { return issr; } 

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	/**
	 * Cd is mandatory and Issr is optional, so only Cd is taken by this constructor.
	 */
	public ProprietaryBankTransactionCodeStructure1(Max35Text cd) { 
		this.cd = cd;
	}

	public ProprietaryBankTransactionCodeStructure1() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new Max35Text();
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			}
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Cd (slot 0) must be present, and a missing Issr is accepted.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Issr", issr);
	}
}
