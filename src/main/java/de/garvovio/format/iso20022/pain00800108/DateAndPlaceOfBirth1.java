/*
 * Holds a birth date and an optional province, city and country of birth. createChild creates each
 * child for its tag, and endElement passes position 3, the CtryOfBirth slot, to
 * checkLastMandatory. printValue writes the four values in position order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODate       birthDt;
	public ISODate getBirthDt() { return birthDt; }
	
	/**
	 * Only the province has a setter. The date, city and country come from the three-argument
	 * constructor or from parsing.
	 */
	private Max35Text     prvcOfBirth;
	public Max35Text getPrvcOfBirth() { return prvcOfBirth; }
	public void setPrvcOfBirth(Max35Text prvcOfBirth) { this.prvcOfBirth = prvcOfBirth; }
	
	private Max35Text     cityOfBirth;
	public Max35Text getCityOfBirth() { return cityOfBirth; }
	
	private CountryCode   ctryOfBirth;
	public CountryCode getCtryOfBirth() { return ctryOfBirth; }
	

	public DateAndPlaceOfBirth1(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) { super(); this.birthDt = birthDt; this.cityOfBirth = cityOfBirth; this.ctryOfBirth = ctryOfBirth; }
	public DateAndPlaceOfBirth1() { super(); }

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName) && parser.allowChild(0)) return birthDt = new ISODate();
			if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) return prvcOfBirth = new Max35Text();
			// CityOfBirth is the one tag here checked with two arguments, 0 and its position 2,
			// while the other tags pass only their position; PrvcOfBirth sits at position 1
			// between them.
			if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) return cityOfBirth = new Max35Text();
			if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) return ctryOfBirth = new CountryCode();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(3);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BirthDt", birthDt);ps.printElement(null, "PrvcOfBirth", prvcOfBirth);ps.printElement(null, "CityOfBirth", cityOfBirth);ps.printElement(null, "CtryOfBirth", ctryOfBirth);
	}
}
