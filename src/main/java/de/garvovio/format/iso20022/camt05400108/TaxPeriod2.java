/*
 * Holds a tax period as a year, a period code and a date range. createChild builds one object per
 * accepted child, and printValue writes Yr, Tp and FrToDt in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODate yr;
	private TaxRecordPeriod1Code tp;
	private DatePeriod2 frToDt;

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

	public DatePeriod2 getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(DatePeriod2 frToDt) {
		this.frToDt = frToDt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Yr".equals(localName) && parser.allowChild(0)) {
				return yr = new ISODate();
			} else if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
				// The code type checks its own text against its fixed list when its element ends,
				// so bad codes fail there, not here.
				return tp = new TaxRecordPeriod1Code();
			} else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				return frToDt = new DatePeriod2();
			}
		}
		// Other names or namespaces return null.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Yr", yr);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "FrToDt", frToDt);
	}

}
