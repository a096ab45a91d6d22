/*
 * Holds a tax period given as a year, a period type code and a from-to date range. createChild
 * stores each parsed child in its field and returns it for filling, and printValue writes Yr, Tp
 * and FrToDt in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The year is stored as an ISODate object rather than a number.
	 */
	private ISODate yr;

	public ISODate getYr() {
		return yr;
	}

	public void setYr( ISODate yr) {
		this.yr = yr;
	}

	private TaxRecordPeriod1Code tp;

	public TaxRecordPeriod1Code getTp() {
		return tp;
	}

	public void setTp( TaxRecordPeriod1Code tp) {
		this.tp = tp;
	}

	private DatePeriodDetails frToDt;

	public DatePeriodDetails getFrToDt() {
		return frToDt;
	}

	public void setFrToDt( DatePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	/**
	 * Yr is matched with index 0, Tp with -1, 1 and FrToDt with -1, 2, the same order printValue
	 * uses. Unmatched names return null.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri( uri)) {
			if( "Yr".equals( localName) && parser.allowChild( 0)) {
				return this.yr = new ISODate();
			}

			if( "Tp".equals( localName) && parser.allowChild( -1, 1)) {
				return this.tp = new TaxRecordPeriod1Code();
			}

			if( "FrToDt".equals( localName) && parser.allowChild( -1, 2)) {
				return this.frToDt = new DatePeriodDetails();
			}
		}
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps) {
		ps.printElement( null, "Yr", this.yr);
		ps.printElement( null, "Tp", this.tp);
		ps.printElement( null, "FrToDt", this.frToDt);
	}
}
