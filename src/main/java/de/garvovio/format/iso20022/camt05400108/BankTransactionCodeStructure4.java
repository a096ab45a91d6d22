package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to fully identify the type of underlying transaction resulting in the movement of funds
 */
public class BankTransactionCodeStructure4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Specifies the domain to which the underlying transaction belongs
	 */
	private BankTransactionCodeStructure5 domn;

	public BankTransactionCodeStructure5 getDomn() {
		return this.domn;
	}

	public void setDomn(BankTransactionCodeStructure5 domn) {
		this.domn = domn;
	}

	/**
	 * Proprietary bank transaction code to identify the underlying transaction
	 */
	private ProprietaryBankTransactionCodeStructure1 prtry;

	public ProprietaryBankTransactionCodeStructure1 getPrtry() {
		return this.prtry;
	}

	public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
		this.prtry = prtry;
	}

	/** create empty for parsing */
	public BankTransactionCodeStructure4() {
	}

	/**
	 * Domn uses allowChild(0) while Prtry uses allowChild(-1, 1); both are optional, and neither
	 * is checked at end of element.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Domn".equals(localName) && parser.allowChild(0)) {
				return domn = new BankTransactionCodeStructure5();
			} else if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) {
				return prtry = new ProprietaryBankTransactionCodeStructure1();
			}
		}
		return null;
	}

	/**
	 * Null fields are passed to printElement as they are; this class has no endElement check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Domn", this.domn);
		ps.printElement(null, "Prtry", this.prtry);
	}
}
