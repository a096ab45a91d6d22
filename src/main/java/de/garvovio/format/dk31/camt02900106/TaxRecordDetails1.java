/*
 * Pairs a TaxPeriod1 period with an amount. Amt can be supplied only through the constructor or by
 * parsing, since it has no setter, while Prd has both a getter and a setter. During parsing,
 * createChild fills either field. When the element closes, endElement calls the parser's mandatory
 * check with the index that Amt uses.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxPeriod1 prd;

	public TaxPeriod1 getPrd() {
		return prd;
	}

	public void setPrd(TaxPeriod1 prd) {
		this.prd = prd;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Leaves prd null; use setPrd to attach a period.
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public TaxRecordDetails1() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Prd".equals(localName) && parser.allowChild(0)) {
				return prd = new TaxPeriod1();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the position createChild gives Amt, the last child, so this number must
		// follow Amt if the children are reordered.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}

}
