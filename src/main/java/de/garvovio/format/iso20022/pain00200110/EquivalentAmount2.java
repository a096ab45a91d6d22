/*
 * Pairs an amount with the currency of transfer. Both are set through the two-argument constructor
 * or by parsing, since there are no setters. createChild fills Amt and CcyOfTrf, endElement runs
 * the mandatory check, and printValue writes both in that order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class EquivalentAmount2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private ActiveOrHistoricCurrencyCode ccyOfTrf;

	/**
	 * Returns the currency of the cash amount of the payment.
	 */
	public ActiveOrHistoricCurrencyCode getCcyOfTrf() {
		return ccyOfTrf;
	}

	public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf) {
		super();
		this.amt = amt;
		this.ccyOfTrf = ccyOfTrf;
	}

	public EquivalentAmount2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			// Amt uses allowChild index 0 and CcyOfTrf uses index 1.
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("CcyOfTrf".equals(localName) && parser.allowChild(1)) {
				return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// Passes 1, the index createChild gives CcyOfTrf, where the other classes here pass 0.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyOfTrf", ccyOfTrf);
	}
}
