/*
 * Models a discount amount with a type, read from XML by the shared element parser and written
 * back through an EbicsPrintStream. While parsing, createChild builds a Tp or Amt child when the
 * parser accepts that name at that point and keeps it in the matching field. endElement then calls
 * the parser's mandatory check, and printValue writes Tp before Amt.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

	private static final long serialVersionUID = 0x1L;

	private DiscountAmountType1Choice tp;

	public DiscountAmountType1Choice getTp() {
		return tp;
	}

	public void setTp(DiscountAmountType1Choice tp) {
		this.tp = tp;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Sets only the amount; tp stays null until setTp is called or a Tp tag is parsed.
	 */
	public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public DiscountAmountAndType1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new DiscountAmountType1Choice();
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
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
