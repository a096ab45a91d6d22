/*
 * Binds the Yr, Tp and FrToDt children of one XML element to an ISODate, a TaxRecordPeriod1Code
 * and a DatePeriodDetails. createChild stores and returns the object for a matching child so the
 * parser can fill it. printValue writes the three fields in that order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ISODate yr;
	public ISODate getYr() { return yr; }
	public void setYr(ISODate value) { this.yr = value; }
	private TaxRecordPeriod1Code tp;
	public TaxRecordPeriod1Code getTp() { return tp; }
	public void setTp(TaxRecordPeriod1Code value) { this.tp = value; }
	private DatePeriodDetails frToDt;
	public DatePeriodDetails getFrToDt() { return frToDt; }
	public void setFrToDt(DatePeriodDetails value) { this.frToDt = value; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Yr takes slot 0, Tp slot 1 and FrToDt slot 2, the same order as printValue. An
			// unmatched or refused child leaves the fields unchanged and yields null.
			if ("Yr".equals(localName) && parser.allowChild(0)) {
				yr = new ISODate();
				return yr;
			} else if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
				tp = new TaxRecordPeriod1Code();
				return tp;
			} else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				frToDt = new DatePeriodDetails();
				return frToDt;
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
