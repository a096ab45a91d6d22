/*
 * Holds a date-time range as two ISODateTime children, FrDtTm and ToDtTm, both supplied through
 * the constructor and exposed only by getters. They are read from XML in createChild and printed
 * back in the same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriodDetails extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODateTime frDtTm;
	private ISODateTime toDtTm;

	public ISODateTime getFrDtTm() {
		return frDtTm;
	}

	public ISODateTime getToDtTm() {
		return toDtTm;
	}

	public DateTimePeriodDetails(ISODateTime frDtTm, ISODateTime toDtTm) {
		this.frDtTm = frDtTm;
		this.toDtTm = toDtTm;
	}

	public DateTimePeriodDetails() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Start is at position 0 and end at 1. A name that does not match returns null,
			// leaving the child for other handling.
			if ("FrDtTm".equals(name) && parser.allowChild(0)) return frDtTm = new ISODateTime();
			if ("ToDtTm".equals(name) && parser.allowChild(1)) return toDtTm = new ISODateTime();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index of ToDtTm, the second and last required element.
		parser.checkLastMandatory(1);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDtTm", frDtTm);
		ps.printElement(null, "ToDtTm", toDtTm);
	}
}
