/*
 * Holds a period and an amount. The amount comes either from the constructor or from parsing, and
 * endElement hands Amt's position to checkLastMandatory when the element closes.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private TaxPeriod2 prd;
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TaxPeriod2 getPrd() {
		return prd;
	}

	public void setPrd(TaxPeriod2 prd) {
		this.prd = prd;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Besides parsing, this constructor is the only way to set amt, since there is no setter.
	 */
	public TaxRecordDetails2(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public TaxRecordDetails2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Prd".equals(localName) && parser.allowChild(0)) {
				return prd = new TaxPeriod2();
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	/**
	 * The 1 passed below is Amt's position in createChild, so the two numbers must change
	 * together.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Amt is mandatory
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}

}
