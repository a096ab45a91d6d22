/*
 * Holds a domain code and its family structure. They are set either by the two-argument
 * constructor or by parsing Cd and Fmly children, and with no setters those are the only ways to
 * set them.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalBankTransactionDomain1Code cd;
	private BankTransactionCodeStructure6 fmly;

	public ExternalBankTransactionDomain1Code getCd() {
		return cd;
	}

	public BankTransactionCodeStructure6 getFmly() {
		return fmly;
	}

	public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly) {
		this.cd = cd;
		this.fmly = fmly;
	}

	public BankTransactionCodeStructure5() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalBankTransactionDomain1Code();
			}
			if ("Fmly".equals(localName) && parser.allowChild(1)) {
				return fmly = new BankTransactionCodeStructure6();
			}
		}
		return null;
	}

	/**
	 * Passes index 1, the position createChild gives Fmly, to the parser's last-mandatory check,
	 * which runs when the element closes.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Fmly", fmly);
	}
}
