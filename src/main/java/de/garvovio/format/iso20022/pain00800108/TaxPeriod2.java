/*
 * Maps a tax period element with three children: Yr, Tp and FrToDt. createChild checks the
 * namespace, the local name and the slot, then stores a new child object in its field and returns
 * it for the parser to fill. printValue writes the three fields back in the same order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODate yr;
	private TaxRecordPeriod1Code tp;
	private DatePeriod2 frToDt;

	public ISODate getYr () {
		return this.yr;
	}
	public void setYr (ISODate yr) {
		this.yr = yr;
	}

	public TaxRecordPeriod1Code getTp () {
		return this.tp;
	}
	public void setTp (TaxRecordPeriod1Code tp) {
		this.tp = tp;
	}

	public DatePeriod2 getFrToDt () {
		return this.frToDt;
	}
	public void setFrToDt (DatePeriod2 frToDt) {
		this.frToDt = frToDt;
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			// Yr is slot 0 via allowChild(0). Tp and FrToDt pass -1 with slots 1 and 2. Anything
			// else returns null.
			if ("Yr".equals (localName) && parser.allowChild (0)) {
				return this.yr = new ISODate ();
			}
			if ("Tp".equals (localName) && parser.allowChild (-1, 1)) {
				return this.tp = new TaxRecordPeriod1Code ();
			}
			if ("FrToDt".equals (localName) && parser.allowChild (-1, 2)) {
				return this.frToDt = new DatePeriod2 ();
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		// Output order Yr, Tp, FrToDt matches the slot numbers in createChild.
		ps.printElement (null, "Yr", this.yr);
		ps.printElement (null, "Tp", this.tp);
		ps.printElement (null, "FrToDt", this.frToDt);
	}

}
