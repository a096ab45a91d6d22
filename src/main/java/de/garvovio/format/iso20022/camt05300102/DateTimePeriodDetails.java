/*
 * Models a period bounded by two ISODateTime children, FrDtTm then ToDtTm; the parser creates each
 * child through createChild, endElement runs the mandatory check once the period closes, and
 * printValue writes both in the same order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriodDetails extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	// Element FrDtTm
	private ISODateTime frDtTm;

	public ISODateTime getFrDtTm () {
		return frDtTm;
	}
	
	// Element ToDtTm
	private ISODateTime toDtTm;

	public ISODateTime getToDtTm () {
		return toDtTm;
	}
	
	public DateTimePeriodDetails (ISODateTime frDtTm, ISODateTime toDtTm) {
		this.frDtTm = frDtTm;
		this.toDtTm = toDtTm;
	}

	public DateTimePeriodDetails () {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children from other namespaces or with other names fall through to null; a match stores
		// the new ISODateTime in its field and returns it for the parser to fill.
		if(parser.isParentUri(uri)) {
			if("FrDtTm".equals(localName) && parser.allowChild(0))
				return frDtTm = new ISODateTime();
			if("ToDtTm".equals(localName) && parser.allowChild(1))
				return toDtTm = new ISODateTime();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 matches ToDtTm, the second and last child.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDtTm", frDtTm);
		ps.printElement(null, "ToDtTm", toDtTm);
	}


}
