/*
 * Models a period bounded by two ISODate children, FrDt then ToDt, which the parser fills through
 * createChild and checks in endElement, while printValue writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	// Element FrDt
	private ISODate frDt;

	public ISODate getFrDt () {
		return frDt;
	}
	
	// Element ToDt
	private ISODate toDt;

	public ISODate getToDt () {
		return toDt;
	}
	
	public DatePeriodDetails (ISODate frDt, ISODate toDt) {
		this.frDt = frDt;
		this.toDt = toDt;
	}

	public DatePeriodDetails () {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Each assignment stores the new ISODate and returns it, so the parser fills the very
			// object this field holds; indices 0 and 1 follow the print order.
			if("FrDt".equals(localName) && parser.allowChild(0))
				return frDt = new ISODate();
			if("ToDt".equals(localName) && parser.allowChild(1))
				return toDt = new ISODate();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is ToDt, the second and last child.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDt", frDt);
		ps.printElement(null, "ToDt", toDt);
	}


}
