/*
 * Describes a tax amount as a rate, a taxable base amount and a total amount, followed by any
 * number of detail records. createChild fills the three single fields and appends each Dtls
 * occurrence to a list. It checks positions 0 to 3 in the same order that printValue writes them.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PercentageRate rate;
	public PercentageRate getRate() {
		return rate;
	}
	public void setRate(PercentageRate rate){
		this.rate=rate;
	}
	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}
	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt){
		this.taxblBaseAmt=taxblBaseAmt;
	}
	private ActiveOrHistoricCurrencyAndAmount ttlAmt;
	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}
	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt){
		this.ttlAmt=ttlAmt;
	}
	/**
	 * Starts as an empty list, so Dtls records can be appended during parsing and the getter never
	 * yields null. The returned list is the field itself.
	 */
	private List<TaxRecordDetails2> dtlss = new ArrayList<>(0);
	public List<TaxRecordDetails2> getDtlss() {
		return dtlss;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Rate".equals(localName) && parser.allowChild(0)) return rate = new PercentageRate();
			if("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			if("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			// Each accepted Dtls tag adds a new record at the end of the list, which keeps
			// document order.
			if("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {TaxRecordDetails2 toReturn=new TaxRecordDetails2(); dtlss.add(toReturn); return toReturn;}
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
