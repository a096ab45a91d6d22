/*
 * Describes a tax amount: an optional rate, a taxable base amount and a total amount, plus any
 * number of TaxRecordDetails2 entries. createChild turns each recognised child element into the
 * matching field and appends each Dtls to a list. printValue writes them back in the order Rate,
 * TaxblBaseAmt, TtlAmt, Dtls.
 */
package de.garvovio.format.iso20022.camt05300108;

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
	 * No setter exists. getDtlss returns this same list, so callers add details through it.
	 */
	private List<TaxRecordDetails2> dtls = new ArrayList<TaxRecordDetails2>(0);

	public List<TaxRecordDetails2> getDtlss() {
		return dtls;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// Positions 0 to 3 given to the parser follow the print order. Dtls uses allowOrIsChild,
		// so each repeat adds one TaxRecordDetails2; two Dtls elements leave two list entries.
		if (parser.isParentUri(uri)) {
			if ("Rate".equals(localName) && parser.allowChild(0)) {
				return (rate = new PercentageRate());
			}
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return (taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return (ttlAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				final TaxRecordDetails2 toReturn = new TaxRecordDetails2();
				this.dtls.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// No endElement override exists here, so no child is checked as mandatory when the element
		// closes.
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElements(null, "Dtls", dtls);
	}
}
