/*
 * Holds an amount range with an optional credit/debit indicator and a currency, and moves it
 * between XML and objects. While parsing, createChild builds a child object when its name appears
 * in the parent's namespace and the parser accepts its position, stores it in the matching field
 * and returns it. endElement then passes index 2, the position used for Ccy, to
 * checkLastMandatory. printValue writes the children in the fixed order Amt, CdtDbtInd, Ccy.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Amount range, strongly typed amount and currency (CamtCurrencyAndAmountRange2)
 * 
 */
public class CurrencyAndAmountRange2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Amount definition (Amt)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ImpliedCurrencyAmountRangeChoice amt;

	public ImpliedCurrencyAmountRangeChoice getAmt() {
		return amt;
	}

	/**
	 * Code to specify whether the amount is a credit or a debit amount (CdtDbtInd)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	/**
	 * Only the indicator has a setter; amount and currency come from the two-argument constructor
	 * or from parsing.
	 */
	public void setCdtDbtInd(
			de.garvovio.format.iso20022.camt05400102.CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/**
	 * Currency of the amount (Ccy)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode ccy;

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	/**
	 * @param amt
	 *            Amount definition
	 * @param ccy
	 *            Currency of the amount
	 */
	public CurrencyAndAmountRange2(ImpliedCurrencyAmountRangeChoice amt,
			ActiveOrHistoricCurrencyCode ccy) {
		super();
		this.amt = amt;
		this.ccy = ccy;
	}

	public CurrencyAndAmountRange2() {
		super();
	}

	/**
	 * Each branch assigns the new object to its field before returning it, so the object the
	 * parser fills is the same one the getter later exposes.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName)
					&& parser
							.allowChild(0)) {
				return amt = new ImpliedCurrencyAmountRangeChoice();
			}
			if ("CdtDbtInd".equals(localName)
					&& parser
							.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			if ("Ccy".equals(localName)
					&& parser
							.allowChild(0,
									2)) {
				return ccy = new ActiveOrHistoricCurrencyCode();
			}
		}
		// Returned when the namespace or the name does not match, or when allowChild rejects the
		// position.
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Ccy", ccy);
	}
}
