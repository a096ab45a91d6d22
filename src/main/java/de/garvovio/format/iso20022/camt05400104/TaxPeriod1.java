/*
 * Holds an optional ISODate year, a TaxRecordPeriod1Code type and a DatePeriodDetails range,
 * filled from the Yr, Tp and FrToDt children and printed in that order. Each createChild branch
 * stores and returns a fresh object for the parser to fill, and no endElement check is made.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ISODate yr; /*Optional*/
	private TaxRecordPeriod1Code tp; /*Optional*/
	private DatePeriodDetails frToDt; /*Optional*/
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
		if(parser.isParentUri(uri)) {
			// Yr, Tp and FrToDt take positions 0, 1 and 2, matching print order. A repeated child
			// replaces the earlier object, and any other name or namespace gives null.
			if("Yr".equals(localName) && parser.allowChild(0))
				return yr = new ISODate();
			if("Tp".equals(localName) && parser.allowChild(-1, 1))
				return tp = new TaxRecordPeriod1Code();
			if("FrToDt".equals(localName) && parser.allowChild(-1, 2))
				return frToDt = new DatePeriodDetails();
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
