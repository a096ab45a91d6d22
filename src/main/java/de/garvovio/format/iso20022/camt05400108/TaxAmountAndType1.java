/*
 * Couples an amount with a tax amount type choice. The amount is required: it is taken by the
 * constructor and checked when parsing ends, while the type has its own setter.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt=amt;
	}
	public TaxAmountAndType1() {
	}
	private TaxAmountType1Choice tp;
	public TaxAmountType1Choice getTp() {
		return tp;
	}
	public void setTp(TaxAmountType1Choice tp){
		this.tp=tp;
	}
	/**
	 * amt has no setter, so it comes only from the constructor or from parsing an Amt tag.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0)) return tp = new TaxAmountType1Choice();
			if("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes index 1, the position of Amt, so the check covers the amount rather than the type
		// at index 0.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
