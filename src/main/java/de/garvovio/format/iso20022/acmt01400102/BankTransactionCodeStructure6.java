/*
 * Holds a family code and a sub-family code, set by the constructor or by parsing Cd and then
 * SubFmlyCd. No setters exist, so a parsed instance is changed only by the parser.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalBankTransactionFamily1Code cd;
	private ExternalBankTransactionSubFamily1Code subFmlyCd;

	public ExternalBankTransactionFamily1Code getCd() {
		return cd;
	}

	public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
		return subFmlyCd;
	}

	public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
			ExternalBankTransactionSubFamily1Code subFmlyCd) {
		this.cd = cd;
		this.subFmlyCd = subFmlyCd;
	}

	public BankTransactionCodeStructure6() {
	}

	/**
	 * Cd takes position 0 and SubFmlyCd position 1. A matching name that allowChild refuses, or
	 * one from another namespace, yields null instead of a child.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalBankTransactionFamily1Code();
			}
			if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) {
				return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
			}
		}
		return null;
	}

	/**
	 * Index 1 refers to SubFmlyCd, so the closing check targets the second of the two children.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "SubFmlyCd", subFmlyCd);
	}
}
