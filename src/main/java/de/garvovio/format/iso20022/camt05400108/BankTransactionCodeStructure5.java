package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to fully identify the type of underlying transaction resulting in the movement of funds
 */
public class BankTransactionCodeStructure5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Specifies the domain to which the underlying transaction belongs
	 */
	private ExternalBankTransactionDomain1Code cd;

	public ExternalBankTransactionDomain1Code getCd() {
		return this.cd;
	}

	/**
	 * Family and sub-family of the transaction within the domain
	 */
	private BankTransactionCodeStructure6 fmly;

	public BankTransactionCodeStructure6 getFmly() {
		return this.fmly;
	}

	public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly) {
		this.cd = cd;
		this.fmly = fmly;
	}

	/** create empty for parsing */
	public BankTransactionCodeStructure5() {
	}

	/**
	 * The generated constructor takes both Cd and Fmly; the parse checks them through endElement.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalBankTransactionDomain1Code();
			} else if ("Fmly".equals(localName) && parser.allowChild(1)) {
				return fmly = new BankTransactionCodeStructure6();
			}
		}
		return null;
	}
	/**
	 * Fails the parse when no child at position 1 or later has been seen.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	/**
	 * Cd is printed before Fmly to match the parse order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", this.cd);
		ps.printElement(null, "Fmly", this.fmly);
	}
}
