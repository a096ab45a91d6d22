/*
 * Pairs an optional amount type with a required amount. Both are parsed and printed in the order
 * Tp then Amt, and endElement checks the required one when the element closes.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private TaxAmountType1Choice tp;										// 0..1: TaxAmountType1Choice
	public TaxAmountType1Choice getTp() {
		return tp;
	}
	public void setTp(TaxAmountType1Choice tp) {
		this.tp = tp;
	}
	private ActiveOrHistoricCurrencyAndAmount amt;						// 1..1: ActiveOrHistoricCurrencyAndAmount
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	/**
	 * Use this constructor when building in code so the 1..1 amount is set, because amt has no
	 * setter.
	 */
	public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}
	public TaxAmountAndType1() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new TaxAmountType1Choice();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1 refers to Amt, the mandatory member.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
