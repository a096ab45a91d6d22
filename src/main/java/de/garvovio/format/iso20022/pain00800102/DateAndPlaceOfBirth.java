/*
 * Holds a birth date, a province, a city and a country of birth. Date, city and country have no
 * setters, so they are set only by the three-argument constructor or by parsing; the province can
 * also be set afterwards. createChild maps each name to its slot, the end check names slot 3 as
 * the last mandatory one, and printValue writes the four children in slot order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ISODate birthDt;
	private Max35Text prvcOfBirth;
	private Max35Text cityOfBirth;
	private CountryCode ctryOfBirth;
	public ISODate getBirthDt() {
		return birthDt;
	}
	public Max35Text getPrvcOfBirth() {
		return prvcOfBirth;
	}
	public void setPrvcOfBirth(Max35Text prvcOfBirth) {
		this.prvcOfBirth = prvcOfBirth;
	}
	public Max35Text getCityOfBirth() {
		return cityOfBirth;
	}
	public CountryCode getCtryOfBirth() {
		return ctryOfBirth;
	}
	/**
	 * The province is left null here; setPrvcOfBirth adds it later.
	 */
	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}
	public DateAndPlaceOfBirth() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName) && parser.allowChild(0))
				return birthDt = new ISODate();
			if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
				return prvcOfBirth = new Max35Text();
			// City is checked with two arguments, 0 and 2, whereas the other children pass only
			// their own slot.
			if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
				return cityOfBirth = new Max35Text();
			if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
				return ctryOfBirth = new CountryCode();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(3);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BirthDt", birthDt);
		ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
		ps.printElement(null, "CityOfBirth", cityOfBirth);
		ps.printElement(null, "CtryOfBirth", ctryOfBirth);
	}
}
