/*
 * Holds one tax charge: an identifier, a rate and an amount. createChild creates and stores each
 * child as the parser meets it, and printValue emits Id, Rate and Amt in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxCharges2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	public void setId( Max35Text id) {
		this.id = id;
	}

	private PercentageRate rate;

	public PercentageRate getRate() {
		return rate;
	}

	public void setRate( PercentageRate rate) {
		this.rate = rate;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt( ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	/**
	 * Each matched name overwrites its field and returns the new object for the parser to fill.
	 * Unmatched names, or names from another namespace, give null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "Id".equals( localName) && parser.allowChild( 0)) {
				return this.id = new Max35Text();
			}

			if( "Rate".equals( localName) && parser.allowChild( -1, 1)) {
				return this.rate = new PercentageRate();
			}

			if( "Amt".equals( localName) && parser.allowChild( -1, 2)) {
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	/**
	 * The print order mirrors the indexes 0, 1 and 2 used in createChild.
	 */
	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "Id", this.id);
		ps.printElement( null, "Rate", this.rate);
		ps.printElement( null, "Amt", this.amt);
	}
}
