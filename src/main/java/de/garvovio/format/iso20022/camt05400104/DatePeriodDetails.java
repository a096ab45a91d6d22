/*
 * Holds a date range as two ISODate children, FrDt and ToDt. Both are required by the constructor
 * and have no setters. createChild fills them from XML and printValue writes them back in the same
 * order.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	public DatePeriodDetails(ISODate frDt, ISODate toDt) {
		this.frDt = frDt;
		this.toDt = toDt;
	}

	public DatePeriodDetails() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			// FrDt takes position 0 and ToDt position 1. Any other name, or a child outside the
			// parent namespace, yields null.
			if ("FrDt".equals(name) && parser.allowChild(0)) return frDt = new ISODate();
			if ("ToDt".equals(name) && parser.allowChild(1)) return toDt = new ISODate();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index of ToDt, the last of the two required ends.
		parser.checkLastMandatory(1);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDt", frDt);
		ps.printElement(null, "ToDt", toDt);
	}
}
