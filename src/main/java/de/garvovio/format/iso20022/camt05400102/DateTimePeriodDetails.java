package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date and time used to identify the beginning and end of a period of time (DateTimePeriodDetails)
 * 
 */
public class DateTimePeriodDetails extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Start date and time of the period (FrDtTm)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODateTime frDtTm;

	public ISODateTime getFrDtTm() {
		return frDtTm;
	}

	/**
	 * End date and time of the period (ToDtTm)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODateTime toDtTm;

	public ISODateTime getToDtTm() {
		return toDtTm;
	}

	/**
	 * @param frDtTm
	 *            Start date and time of the period
	 * @param toDtTm
	 *            End date and time of the period
	 */
	public DateTimePeriodDetails(ISODateTime frDtTm, ISODateTime toDtTm) {
		super();
		this.frDtTm = frDtTm;
		this.toDtTm = toDtTm;
	}

	public DateTimePeriodDetails() {
		super();
	}

	/**
	 * FrDtTm comes at position 0 and ToDtTm at 1, with no optional element between them.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrDtTm".equals(localName)
					&& parser
							.allowChild(
									0)) {
				return frDtTm = new ISODateTime();
			}
			if ("ToDtTm".equals(localName)
					&& parser
							.allowChild(
									1)) {
				return toDtTm = new ISODateTime();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is ToDtTm: both bounds must be present.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrDtTm", frDtTm);
		ps.printElement(null, "ToDtTm", toDtTm);
	}
}
