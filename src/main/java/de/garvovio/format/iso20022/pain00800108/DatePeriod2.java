/*
 * Holds a from date and a to date as ISODate children, filled by the two-argument constructor or
 * by parsing FrDt at position 0 and ToDt at position 1. endElement passes 1, the ToDt slot, to
 * checkLastMandatory, and printValue writes FrDt before ToDt. There are no setters, so the dates
 * can only be replaced by parsing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriod2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODate frDt;
	public ISODate getFrDt() { return frDt; }
	
	private ISODate toDt;
	public ISODate getToDt() { return toDt; }
	

	public DatePeriod2(ISODate frDt, ISODate toDt) { super(); this.frDt = frDt; this.toDt = toDt; }
	public DatePeriod2() { super(); }

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrDt".equals(localName) && parser.allowChild(0)) return frDt = new ISODate();
			if ("ToDt".equals(localName) && parser.allowChild(1)) return toDt = new ISODate();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDt", frDt);ps.printElement(null, "ToDt", toDt);
	}
}
