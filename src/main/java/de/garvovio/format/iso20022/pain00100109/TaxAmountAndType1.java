/*
 * Pairs an optional-looking type choice with an amount. The amount-taking constructor supplies Amt
 * for code that builds messages, and the no-argument constructor is used by the parser. Amt has no
 * setter. endElement asks checkLastMandatory about position 1, the index Amt has in createChild.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private TaxAmountType1Choice tp;

	public TaxAmountType1Choice getTp() {
		return this.tp;
	}

	public void setTp(TaxAmountType1Choice aTp) {
		this.tp = aTp;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return this.amt;
	}


	/**
	 * Sets only amt; tp stays null until setTp is called.
	 */
	public TaxAmountAndType1(final ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	/**
	 * For parsing
	 */
	public TaxAmountAndType1() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new TaxAmountType1Choice();
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The value 1 is the position index of Amt, matching createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
