package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to fully identify the type of underlying transaction resulting in the movement of funds
 */
public class BankTransactionCodeStructure6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Code to specify the transaction family
	 */
	private ExternalBankTransactionFamily1Code cd;

	public ExternalBankTransactionFamily1Code getCd() {
		return this.cd;
	}

	/**
	 * Identifies the business subproduct within the family
	 */
	private ExternalBankTransactionSubFamily1Code subFmlyCd;

	public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
		return this.subFmlyCd;
	}

	public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
			ExternalBankTransactionSubFamily1Code subFmlyCd) {
		this.cd = cd;
		this.subFmlyCd = subFmlyCd;
	}

	/** create empty for parsing */
	public BankTransactionCodeStructure6() {
	}

	/**
	 * Cd is position 0 and SubFmlyCd position 1; a SubFmlyCd given before Cd is not accepted by
	 * allowChild(1).
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalBankTransactionFamily1Code();
			} else if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) {
				return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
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
	 * Cd is printed before SubFmlyCd, the same order createChild accepts.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", this.cd);
		ps.printElement(null, "SubFmlyCd", this.subFmlyCd);
	}
}
