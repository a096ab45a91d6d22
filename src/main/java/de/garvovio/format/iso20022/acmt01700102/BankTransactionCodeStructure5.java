/*
 * Domain part of a bank transaction code: a Cd code at slot 0 followed by a Fmly structure at slot
 * 1. The fields are filled by createChild while parsing or by the two-argument constructor, which
 * is the only way to set them for output, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionDomain1Code cd;

	public de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionDomain1Code getCd() {
		return cd;
	}

	private de.garvovio.format.iso20022.acmt01700102.BankTransactionCodeStructure6 fmly;

	public de.garvovio.format.iso20022.acmt01700102.BankTransactionCodeStructure6 getFmly() {
		return fmly;
	}

	/**
	 * Both values are stored as passed, without any check.
	 */
	public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd,
			BankTransactionCodeStructure6 fmly) {
		this.cd = cd;
		this.fmly = fmly;
	}

	public BankTransactionCodeStructure5() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// The field is assigned before the child is returned, so the parser then fills the
			// object this element keeps.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return this.cd = new ExternalBankTransactionDomain1Code();
			}
			if ("Fmly".equals(localName) && parser.allowChild(1)) {
				return this.fmly = new BankTransactionCodeStructure6();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Hands the parser slot 1, where Fmly sits, for the last-mandatory check when the element
		// closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", this.cd);
		ps.printElement(null, "Fmly", this.fmly);
	}

}
