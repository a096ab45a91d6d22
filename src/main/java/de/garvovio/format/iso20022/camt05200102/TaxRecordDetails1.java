package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Details of the tax period details and amount details of the tax record.
 *
 */
public class TaxRecordDetails1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Set of elements used to provide information related to the period of the tax payment.
	 */
	private TaxPeriod1 prd;

	/**
	 * Set of elements used to provide information related to the amount details of the tax record.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TaxPeriod1 getPrd() {
		return this.prd;
	}

	public void setPrd(TaxPeriod1 prd) {
		this.prd = prd;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return this.amt;
	}

	/**
	 * Sets only the amount, the one element that endElement enforces.
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public TaxRecordDetails1() {
	}

	/**
	 * Prd must come before Amt; the allowChild indices encode that order.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Prd".equals(localName) && parser.allowChild(0))
				return this.prd = new TaxPeriod1();

			if("Amt".equals(localName) && parser.allowChild(-1, 1))
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();

		}
		return null;
	}

	/**
	 * Slot 1 (Amt) is the last mandatory child, so a record without Amt is rejected at its closing
	 * tag. Prd in slot 0 stays optional.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", this.prd);
		ps.printElement(null, "Amt", this.amt);
	}

}
