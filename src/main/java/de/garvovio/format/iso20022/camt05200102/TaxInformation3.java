/*
 * Holds tax information with creditor and debtor parties, texts, two total amounts, a date, a
 * sequence number and a repeating list of tax records. The parser calls createChild once per child
 * element, and the object created there is stored here before being returned for filling.
 * printValue writes all ten children back in the order the parser checks use. Only the record list
 * lacks a setter and is changed through its getter.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxParty1 cdtr;

	public TaxParty1 getCdtr() {
		return cdtr;
	}

	public void setCdtr( TaxParty1 cdtr) {
		this.cdtr = cdtr;
	}

	private TaxParty2 dbtr;

	public TaxParty2 getDbtr() {
		return dbtr;
	}

	public void setDbtr( TaxParty2 dbtr) {
		this.dbtr = dbtr;
	}

	private Max35Text admstnZn;

	public Max35Text getAdmstnZn() {
		return admstnZn;
	}

	public void setAdmstnZn( Max35Text admstnZn) {
		this.admstnZn = admstnZn;
	}

	private Max140Text refNb;

	public Max140Text getRefNb() {
		return refNb;
	}

	public void setRefNb( Max140Text refNb) {
		this.refNb = refNb;
	}

	private Max35Text mtd;

	public Max35Text getMtd() {
		return mtd;
	}

	public void setMtd( Max35Text mtd) {
		this.mtd = mtd;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
		return ttlTaxblBaseAmt;
	}

	public void setTtlTaxblBaseAmt( ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
		return ttlTaxAmt;
	}

	public void setTtlTaxAmt( ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}

	private ISODate dt;

	public ISODate getDt() {
		return dt;
	}

	public void setDt( ISODate dt) {
		this.dt = dt;
	}

	/**
	 * Number here cannot be java.lang.Number, because createChild instantiates it with new and
	 * that class is abstract. It resolves to a same-package type that shadows the java.lang name.
	 */
	private Number seqNb;

	public Number getSeqNb() {
		return seqNb;
	}

	public void setSeqNb( Number seqNb) {
		this.seqNb = seqNb;
	}

	/**
	 * Starts empty. Each accepted Rcrd element adds one TaxRecord1 at the end.
	 */
	private List<TaxRecord1> rcrds = new ArrayList< TaxRecord1>( 0);

	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}

	/**
	 * Cdtr uses the one-argument check with 0. The nine later elements pass -1 with indexes 1 to
	 * 9, matching their position in printValue, so a new child inserted in the middle needs its
	 * index and later ones shifted to keep the two methods aligned. Unknown names return null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "Cdtr".equals( localName) && parser.allowChild( 0)) {
				return this.cdtr = new TaxParty1();
			}

			if( "Dbtr".equals( localName) && parser.allowChild( -1, 1)) {
				return this.dbtr = new TaxParty2();
			}

			if( "AdmstnZn".equals( localName) && parser.allowChild( -1, 2)) {
				return this.admstnZn = new Max35Text();
			}

			if( "RefNb".equals( localName) && parser.allowChild( -1, 3)) {
				return this.refNb = new Max140Text();
			}

			if( "Mtd".equals( localName) && parser.allowChild( -1, 4)) {
				return this.mtd = new Max35Text();
			}

			if( "TtlTaxblBaseAmt".equals( localName) && parser.allowChild( -1, 5)) {
				return this.ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			if( "TtlTaxAmt".equals( localName) && parser.allowChild( -1, 6)) {
				return this.ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			if( "Dt".equals( localName) && parser.allowChild( -1, 7)) {
				return this.dt = new ISODate();
			}

			if( "SeqNb".equals( localName) && parser.allowChild( -1, 8)) {
				return this.seqNb = new Number();
			}

			// Rcrd is the only child checked with allowOrIsChild, and it appends rather than
			// assigns.
			if( "Rcrd".equals( localName) && parser.allowOrIsChild( -1, 9)) {
				TaxRecord1 toReturn = new TaxRecord1();
				this.rcrds.add( toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * printElement is used for each single field, and printElements for the record list last.
	 */
	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "Cdtr", this.cdtr);
		ps.printElement( null, "Dbtr", this.dbtr);
		ps.printElement( null, "AdmstnZn", this.admstnZn);
		ps.printElement( null, "RefNb", this.refNb);
		ps.printElement( null, "Mtd", this.mtd);
		ps.printElement( null, "TtlTaxblBaseAmt", this.ttlTaxblBaseAmt);
		ps.printElement( null, "TtlTaxAmt", this.ttlTaxAmt);
		ps.printElement( null, "Dt", this.dt);
		ps.printElement( null, "SeqNb", this.seqNb);
		ps.printElements( null, "Rcrd", this.rcrds);
	}
}
