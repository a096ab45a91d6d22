/*
 * Holds a tax amount made of a rate, two currency amounts and a repeating list of detail records.
 * createChild builds and stores one object per recognised child during parsing and hands it back
 * for filling. printValue writes the children in the same order the parser checks accept them.
 */
package de.garvovio.format.iso20022.camt05200102;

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

	public void setRate( PercentageRate rate) {
		this.rate = rate;
	}

	private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;

	public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}

	public void setTaxblBaseAmt( ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}

	public void setTtlAmt( ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}

	/**
	 * Has no setter. The live list is returned by the getter, and parsing appends one entry per
	 * Dtls element.
	 */
	private List<TaxRecordDetails1> dtlss = new ArrayList< TaxRecordDetails1>( 0);

	public List<TaxRecordDetails1> getDtlss() {
		return dtlss;
	}

	/**
	 * Rate alone uses the one-argument check. TaxblBaseAmt, TtlAmt and Dtls pass -1 with indexes 1
	 * to 3, in print order. A name outside the parent namespace, or one that matches nothing,
	 * yields null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "Rate".equals( localName) && parser.allowChild( 0)) {
				return this.rate = new PercentageRate();
			}

			if( "TaxblBaseAmt".equals( localName) && parser.allowChild( -1, 1)) {
				return this.taxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			if( "TtlAmt".equals( localName) && parser.allowChild( -1, 2)) {
				return this.ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			if( "Dtls".equals( localName) && parser.allowOrIsChild( -1, 3)) {
				TaxRecordDetails1 toReturn = new TaxRecordDetails1();
				this.dtlss.add( toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * The Dtls list is written last through printElements, after the three single values.
	 */
	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "Rate", this.rate);
		ps.printElement( null, "TaxblBaseAmt", this.taxblBaseAmt);
		ps.printElement( null, "TtlAmt", this.ttlAmt);
		ps.printElements( null, "Dtls", this.dtlss);
	}
}
