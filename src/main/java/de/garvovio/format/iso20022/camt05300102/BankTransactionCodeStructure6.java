/*
 * Holds a bank transaction code made of a family code and a sub-family code, both required by the
 * constructor and exposed without setters. During parsing, createChild fills each field as its tag
 * arrives, endElement checks the required children, and printValue writes them back in the same
 * Cd, SubFmlyCd order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ExternalBankTransactionFamily1Code cd;

	public ExternalBankTransactionFamily1Code getCd() {
		return cd;
	}

	private ExternalBankTransactionSubFamily1Code subFmlyCd;

	public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
		return subFmlyCd;
	}

	/** 
	 * Construtor for mandatory elements.
	 */
	public BankTransactionCodeStructure6(
		ExternalBankTransactionFamily1Code cd,
		ExternalBankTransactionSubFamily1Code subFmlyCd
	) {
		this.cd = cd;
		this.subFmlyCd = subFmlyCd;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public BankTransactionCodeStructure6() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// Only tags in the parent's namespace are matched; anything else returns null. The number
		// given to allowChild ties each tag to a slot: 0 for Cd and 1 for SubFmlyCd.
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) return cd = new ExternalBankTransactionFamily1Code();
			if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) return this.subFmlyCd = new ExternalBankTransactionSubFamily1Code();
		}

		return null;
	}

	/**
	 * Check mandatory elements.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		// 1 is the slot of SubFmlyCd, the last child the constructor treats as required.
		parser.checkLastMandatory(1);
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "SubFmlyCd", subFmlyCd);
	}

}
