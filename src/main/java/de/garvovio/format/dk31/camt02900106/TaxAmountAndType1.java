/*
 * Combines an optional tax amount type with an amount. createChild fills positions 0 (Tp) and 1
 * (Amt). endElement has the parser check position 1 as the last mandatory child. printValue writes
 * Tp then Amt.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//R: Specifies the details on the amount and nature of the tax provided as additional remittance information.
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
	 * Takes only the amount, the child whose position 1 is passed to checkLastMandatory. The type
	 * can be added with setTp.
	 */
	public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public TaxAmountAndType1() {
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
		// Position 1 is Amt, so the mandatory check at close concerns the amount.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
	}
}
