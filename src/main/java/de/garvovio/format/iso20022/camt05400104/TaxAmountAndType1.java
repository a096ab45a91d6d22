/*
 * Pairs an optional type choice with an amount, filling both from parsed child elements and
 * printing Tp before Amt. createChild stores and returns the child built for a matching name, and
 * endElement calls checkLastMandatory with the index of Amt once the element closes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private TaxAmountType1Choice tp; /*Optional*/
	/**
	 * Set only by the one-argument constructor or while parsing, since there is no setter.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public TaxAmountType1Choice getTp() {
		return tp;
	}
	public void setTp(TaxAmountType1Choice tp) {
		this.tp = tp;
	}
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}
	public TaxAmountAndType1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Tp is checked at index 0 and Amt at index 1, matching print order; a repeated child
			// replaces the earlier object in its field.
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new TaxAmountType1Choice();
			if("Amt".equals(localName) && parser.allowChild(-1, 1))
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
