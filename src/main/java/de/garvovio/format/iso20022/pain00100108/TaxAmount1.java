/*
 * Describes a tax amount with an optional rate, taxable base, total and a repeatable list of
 * detail records. createChild matches children by local name in the parent namespace and ties each
 * one to a position from 0 to 3. printValue writes them in that same sequence. No member is
 * required, so there is no endElement check.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PercentageRate rate;											// 0..1: PercentageRate
	public PercentageRate getRate() {
		return rate;
	}
	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}
	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;				// 0..1: ActiveOrHistoricCurrencyAndAmount
	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}
	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}
	private ActiveOrHistoricCurrencyAndAmount ttlAmt;						// 0..1: ActiveOrHistoricCurrencyAndAmount
	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}
	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}
	/**
	 * Filled during parsing by appending each Dtls element. There is no setter, so building code
	 * adds entries to the returned list.
	 */
	private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0);	// 0..n: TaxRecordDetails1
	public List<TaxRecordDetails1> getDtlss() {
		return dtlss;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				return rate = new PercentageRate();
			}
			// TaxblBaseAmt and TtlAmt share one amount type, and only the element name decides
			// which field is set.
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// Each Dtls element adds a new record in document order, so two Dtls children leave
			// dtlss with two entries.
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TaxRecordDetails1 toReturn = new TaxRecordDetails1();
				dtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElements(null, "Dtls", dtlss);
	}
}
