/*
 * Holds one tax amount entry: an optional rate, a taxable base amount, a total amount and any
 * number of detail records. While parsing, createChild matches each child tag in the parent's
 * namespace to its field, or appends it to the detail list. It returns the new object for the
 * parser to fill. printValue emits the children in the same position order, 0 to 3.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

//D: Set of elements used to provide details on the tax amount.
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
	 * Dtls may repeat; each occurrence is added in document order. The getter exposes this live
	 * list, and there is no setter.
	 */
	private List<TaxRecordDetails1> dtlss = new ArrayList<TaxRecordDetails1>(0);

	public List<TaxRecordDetails1> getDtlss() {
		return dtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Child tags from another namespace, or ones the parser refuses at this position, return
		// null.
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				return rate = new PercentageRate();
			}
			// TaxblBaseAmt and TtlAmt are both currency amounts and differ only by tag and
			// position, 1 and 2.
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// allowOrIsChild lets Dtls occur again at position 3, so each one is appended instead
			// of replacing earlier ones.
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
