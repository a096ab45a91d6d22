/*
 * Describes a tax period through an ISODate year, a period code and a date range, each an optional
 * child. createChild creates the matching value object for the parser, and printValue writes Yr,
 * Tp and FrToDt back in that order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Class that represents the &lt;TaxPeriod1&gt; element.
 */
public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODate yr;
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Yr".equals(localName) && parser.allowChild(0)) return yr = new ISODate();
			else if ("Tp".equals(localName) && parser.allowChild(-1, 1)) return tp = new TaxRecordPeriod1Code();
			else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) return frToDt = new DatePeriodDetails();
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
