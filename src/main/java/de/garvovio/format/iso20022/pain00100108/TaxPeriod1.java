/*
 * Describes a tax period through a year, a period code and a from-to date range. createChild fills
 * each field during parsing, and printValue writes them back as Yr, Tp, FrToDt.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ISODate yr;
	/**
	 * Tp is a TaxRecordPeriod1Code, so a parsed value is checked against its fixed code set when
	 * that element ends.
	 */
	private TaxRecordPeriod1Code tp;
	private DatePeriodDetails frToDt;

	public ISODate getYr() {
		return yr;
	}

	public void setYr(ISODate yr) {
		this.yr = yr;
	}

	public TaxRecordPeriod1Code getTp() {
		return tp;
	}

	public void setTp(TaxRecordPeriod1Code tp) {
		this.tp = tp;
	}

	public DatePeriodDetails getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(DatePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			// Yr is at position 0, Tp at 1 and FrToDt at 2. Any other tag or namespace yields
			// null.
			if ("Yr".equals(localName) && parser.allowChild(0)) {
				return (yr = new ISODate());
			}

			if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
				return (tp = new TaxRecordPeriod1Code());
			}

			if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				return (frToDt = new DatePeriodDetails());
			}

		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Yr", yr);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "FrToDt", frToDt);
	}
}
