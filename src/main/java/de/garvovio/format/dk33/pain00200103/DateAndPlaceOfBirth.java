/*
 * Holds a birth date and place. BirthDt, CityOfBirth and CtryOfBirth are passed to the
 * constructor, while PrvcOfBirth is the only one with a setter. createChild builds each child
 * while parsing, endElement checks the required ones and printValue writes all four in order.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODate BirthDt;

	public ISODate getBirthDt() {
		return this.BirthDt;
	}

	private Max35Text PrvcOfBirth;

	public Max35Text getPrvcOfBirth() {
		return this.PrvcOfBirth;
	}

	public void setPrvcOfBirth(Max35Text PrvcOfBirth) {
		this.PrvcOfBirth = PrvcOfBirth;
	}

	private Max35Text CityOfBirth;

	public Max35Text getCityOfBirth() {
		return this.CityOfBirth;
	}

	private CountryCode CtryOfBirth;

	public CountryCode getCtryOfBirth() {
		return this.CtryOfBirth;
	}

	public DateAndPlaceOfBirth(ISODate BirthDt, Max35Text CityOfBirth,
			CountryCode CtryOfBirth) {
		super();
		this.BirthDt = BirthDt;
		this.CityOfBirth = CityOfBirth;
		this.CtryOfBirth = CtryOfBirth;
	}

	public DateAndPlaceOfBirth() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions follow printValue order: BirthDt is 0, PrvcOfBirth 1, CityOfBirth 2 and
			// CtryOfBirth 3.
			if ("BirthDt".equals(localName) && parser.allowChild(0))
				return this.BirthDt = new ISODate();
			if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
				return this.PrvcOfBirth = new Max35Text();
			// Unlike its siblings, CityOfBirth is checked with two indices, 0 and 2, the second
			// being its own position.
			if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
				return this.CityOfBirth = new Max35Text();
			if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
				return this.CtryOfBirth = new CountryCode();
		}
		return null;
	}

	/**
	 * CtryOfBirth at index 3 is the last required child, so 3 is passed, and all four children
	 * fall at or before it.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(3);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "BirthDt", this.BirthDt);
		out.printElement(null, "PrvcOfBirth", this.PrvcOfBirth);
		out.printElement(null, "CityOfBirth", this.CityOfBirth);
		out.printElement(null, "CtryOfBirth", this.CtryOfBirth);
	}

}
