/*
 * Pairs a tax period with an amount. The amount can be given at construction or built by the
 * parser under the Amt tag. endElement checks position 1 when the element closes.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private TaxPeriod1 prd;
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TaxPeriod1 getPrd() {
		return prd;
	}

	public void setPrd(TaxPeriod1 prd) {
		this.prd = prd;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * This constructor and the Amt branch of createChild are the only places that set amt, because
	 * there is no setter for it.
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public TaxRecordDetails1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			// Prd is position 0 and Amt position 1. Other tags or namespaces yield null.
			if ("Prd".equals(localName) && parser.allowChild(0)) {
				return (prd = new TaxPeriod1());
			}

			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return (amt = new ActiveOrHistoricCurrencyAndAmount());
			}

		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The 1 passed here is the position Amt uses in createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}
}
