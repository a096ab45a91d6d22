/*
 * Describes a period with three children: Yr as an ISODate, Tp as a TaxRecordPeriod1Code and
 * FrToDt as DatePeriodDetails. TaxRecord1 and TaxRecordDetails1 both use it as their Prd child.
 * createChild stores each recognised child as the parser meets it, and printValue writes Yr, Tp
 * and FrToDt in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODate yr;

	public ISODate getYr() {
		return yr;
	}

	public void setYr(ISODate yr) {
		this.yr = yr;
	}

	private TaxRecordPeriod1Code tp;

	public TaxRecordPeriod1Code getTp() {
		return tp;
	}

	public void setTp(TaxRecordPeriod1Code tp) {
		this.tp = tp;
	}

	private DatePeriodDetails frToDt;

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
			if ("Yr".equals(localName) && parser.allowChild(0)) {
				return yr = new ISODate();
			}
			// Tp is parsed into a TaxRecordPeriod1Code, whose endElement throws for any text
			// outside its fixed code set, so a bad code stops the parse at this element.
			if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
				return tp = new TaxRecordPeriod1Code();
			}
			if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				return frToDt = new DatePeriodDetails();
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
