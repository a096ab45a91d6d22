/*
 * Describes one tax amount: a rate, a taxable base amount, a total amount and a list of detail
 * records. createChild builds the three single children at positions 0 to 2 and appends each Dtls
 * child to a list at position 3. printValue writes them back in that order. Single fields have
 * getters and setters, while the detail list is changed through the list its getter returns.
 */
package de.garvovio.format.iso20022.pain00100109;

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
		return this.rate;
	}

	public void setRate(PercentageRate aRate) {
		this.rate = aRate;
	}

	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;

	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return this.taxblBaseAmt;
	}

	public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount aTaxblBaseAmt) {
		this.taxblBaseAmt = aTaxblBaseAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return this.ttlAmt;
	}

	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount aTtlAmt) {
		this.ttlAmt = aTtlAmt;
	}

	/**
	 * Each Dtls child parsed adds one entry. The list starts empty and is never replaced.
	 */
	private List<TaxRecordDetails2> dtlss = new ArrayList<TaxRecordDetails2>(0);

	public List<TaxRecordDetails2> getDtlss() {
		return this.dtlss;
	}


	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Children outside the parent's namespace are never matched and end at the null return.
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				return rate = new PercentageRate();
			} else if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				final TaxRecordDetails2 toReturn = new TaxRecordDetails2();
				dtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "TtlAmt", ttlAmt);
		// One Dtls element is printed per list entry; an empty list prints none.
		ps.printElements(null, "Dtls", dtlss);
	}
}
