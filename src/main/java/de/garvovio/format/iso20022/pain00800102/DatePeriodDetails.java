/*
 * Date range with a from date and a to date, both fixed at construction or read by parsing in
 * slots 0 and 1; there are no setters. The end check passes 1 as the last mandatory slot, and
 * printValue writes FrDt then ToDt.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ISODate frDt;
	private ISODate toDt;
	public ISODate getFrDt() {
		return frDt;
	}
	public ISODate getToDt() {
		return toDt;
	}
	/**
	 * Stores both dates as given; no order between them is checked here.
	 */
	public DatePeriodDetails(ISODate frDt, ISODate toDt) {
		this.frDt = frDt;
		this.toDt = toDt;
	}
	public DatePeriodDetails() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrDt".equals(localName) && parser.allowChild(0))
				return frDt = new ISODate();
			if ("ToDt".equals(localName) && parser.allowChild(1))
				return toDt = new ISODate();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDt", frDt);
		ps.printElement(null, "ToDt", toDt);
	}
}
