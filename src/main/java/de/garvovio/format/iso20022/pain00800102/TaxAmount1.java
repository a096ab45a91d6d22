/*
 * Holds a tax rate, a taxable base amount, a total amount and a list of per-record details.
 * createChild turns each child tag in the parent namespace into a new object, stores it or appends
 * it to dtlss, and returns it. printValue writes the four parts in the same order they are read.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PercentageRate rate;

	public PercentageRate getRate() {
		return rate;
	}

	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}

	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;

	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}

	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}

	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}

	/**
	 * The getter hands out this list itself and there is no setter, so callers add details through
	 * it.
	 */
	private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0);

	public List<TaxRecordDetails1> getDtlss() {
		return dtlss;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0))
				return rate = new PercentageRate();
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1))
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2))
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			// Position 3 is the last one. Each Dtls tag appends a new TaxRecordDetails1, so the
			// list grows in document order, and a tag that matches nothing returns null.
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TaxRecordDetails1 toReturn = new TaxRecordDetails1();
				dtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElements(null, "Dtls", dtlss);
	}

}
