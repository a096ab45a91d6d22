/*
 * Holds an optional rate, taxable base amount and total amount plus any number of Dtls records,
 * built child by child during parsing and printed in the fixed order Rate, TaxblBaseAmt, TtlAmt,
 * Dtls. createChild passes each child's position, 0 to 3 in print order, to the parser, then
 * stores the new object and returns it for the parser to fill. No endElement check is made here,
 * and every field is marked optional.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PercentageRate rate; /*Optional*/
	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt; /*Optional*/
	private ActiveOrHistoricCurrencyAndAmount ttlAmt; /*Optional*/
	public PercentageRate getRate() {
		return rate;
	}
	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}
	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}
	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}
	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}
	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}
	/**
	 * The list starts empty with capacity 0, and the getter hands out this same list, so callers
	 * add or remove entries in it directly.
	 */
	private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0); /*Optional, Unbounded, entryClass: TaxRecordDetails1*/
	public List<TaxRecordDetails1> getDtlss() {
		return dtlss;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Rate".equals(localName) && parser.allowChild(0))
				return rate = new PercentageRate();
			if("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1))
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			if("TtlAmt".equals(localName) && parser.allowChild(-1, 2))
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			// Dtls is checked with allowOrIsChild instead of allowChild. Each occurrence appends a
			// new TaxRecordDetails1, so entries keep document order; three Dtls elements yield a
			// list of size 3.
			if("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TaxRecordDetails1 toReturn;
				dtlss.add(toReturn = new TaxRecordDetails1());
				return toReturn;
			}
		}
		// Returns null for a name outside the four, or for a child from another namespace.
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
