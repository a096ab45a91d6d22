/*
 * Maps one XML element with the children Rate, TaxblBaseAmt, TtlAmt and a repeated Dtls onto
 * fields. While parsing, createChild builds the matching child object, stores it and hands it back
 * to the parser to fill. When writing, printValue emits the fields in that same order. The slot
 * passed to each parser check follows the print order, so a new child needs its place in both
 * methods.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PercentageRate rate;
	public PercentageRate getRate() { return rate; }
	public void setRate(PercentageRate value) { this.rate = value; }
	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() { return taxblBaseAmt; }
	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount value) { this.taxblBaseAmt = value; }
	private ActiveOrHistoricCurrencyAndAmount ttlAmt;
	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() { return ttlAmt; }
	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount value) { this.ttlAmt = value; }
	/**
	 * Starts empty and has no setter, so getDtlss returns this one live list; entries added
	 * through it are what printValue writes under Dtls.
	 */
	private java.util.List<TaxRecordDetails1> dtlss = new java.util.ArrayList<TaxRecordDetails1>(0);
	public java.util.List<TaxRecordDetails1> getDtlss() { return dtlss; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				rate = new PercentageRate();
				return rate;
			} else if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
				return taxblBaseAmt;
			} else if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
				return ttlAmt;
			} else if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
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
