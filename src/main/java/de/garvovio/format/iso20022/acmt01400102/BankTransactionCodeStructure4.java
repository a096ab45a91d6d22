/*
 * Holds a bank transaction code given as a structured domain code (Domn), a proprietary code
 * (Prtry), or both, and maps each one to and from its child element.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BankTransactionCodeStructure5 domn;
	private ProprietaryBankTransactionCodeStructure1 prtry;

	public BankTransactionCodeStructure5 getDomn() {
		return domn;
	}

	public void setDomn(BankTransactionCodeStructure5 domn) {
		this.domn = domn;
	}

	public ProprietaryBankTransactionCodeStructure1 getPrtry() {
		return prtry;
	}

	public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
		this.prtry = prtry;
	}

	/**
	 * Domn is admitted with allowChild(0) and Prtry with allowChild(-1, 1); the last argument
	 * follows the order in which printValue writes them. This class has no endElement override, so
	 * unlike BankTransactionCodeStructure5 no mandatory-child check runs when the element closes.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Domn".equals(localName) && parser.allowChild(0)) {
				return domn = new BankTransactionCodeStructure5();
			}
			if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) {
				return prtry = new ProprietaryBankTransactionCodeStructure1();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Domn", domn);
		ps.printElement(null, "Prtry", prtry);
	}
}
