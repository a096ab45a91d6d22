package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date used to identify the beginning and end of a period of time (DatePeriodDetails)
 * 
 */
public class DatePeriodDetails extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Start date of the period (FrDt)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODate frDt;

	public ISODate getFrDt() {
		return frDt;
	}

	/**
	 * End date of the period (ToDt)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODate toDt;

	public ISODate getToDt() {
		return toDt;
	}

	/**
	 * @param frDt
	 *            Start date of the period
	 * @param toDt
	 *            End date of the period
	 */
	public DatePeriodDetails(ISODate frDt, ISODate toDt) {
		super();
		this.frDt = frDt;
		this.toDt = toDt;
	}

	public DatePeriodDetails() {
		super();
	}

	/**
	 * FrDt must come before ToDt. Each is at a single position, so neither may be skipped.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrDt".equals(localName)
					&& parser
							.allowChild(0)) {
				return frDt = new ISODate();
			}
			if ("ToDt".equals(localName)
					&& parser
							.allowChild(1)) {
				return toDt = new ISODate();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is ToDt, the last required child.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDt", frDt);
		ps.printElement(null, "ToDt", toDt);
	}
}
