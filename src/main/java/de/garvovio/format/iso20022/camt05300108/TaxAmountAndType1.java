/*
 * Pairs an optional tax amount type choice with a required amount. The amount comes from the
 * constructor or from parsing, and it is the child checked when the element closes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxAmountType1Choice tp;

	public TaxAmountType1Choice getTp() {
		return tp;
	}

	public void setTp(TaxAmountType1Choice tp) {
		this.tp = tp;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Only the amount is required here; tp stays null until setTp or parsing sets it.
	 */
	public TaxAmountAndType1(final ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public TaxAmountAndType1() {
		// Needed for parsing
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return (tp = new TaxAmountType1Choice());
			}
			// Amt takes position 1, after the optional Tp at 0, and the same index 1 is given to
			// checkLastMandatory.
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return (amt = new ActiveOrHistoricCurrencyAndAmount());
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Printing Tp then Amt matches positions 0 and 1 used in createChild.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
