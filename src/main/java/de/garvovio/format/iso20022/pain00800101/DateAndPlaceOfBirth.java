/*
 * Represents a birth date and place: createChild stores each recognised child in its field during
 * parsing, endElement hands the last slot number, 3, to the parser's mandatory check, and
 * printValue writes the four fields in the same order as their slots.
 */
package de.garvovio.format.iso20022.pain00800101;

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
	public void setPrvcOfBirth(Max35Text value) {
		this.prvcOfBirth = value;
	}
	
	public Max35Text getCityOfBirth() {
		return cityOfBirth;
	}

	public CountryCode getCtryOfBirth() {
		return ctryOfBirth;
	}

	/**
	 * Takes the three values that have no setters; the province stays null here and can be set
	 * through setPrvcOfBirth.
	 */
	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth() {
	}

	/**
	 * Slots run BirthDt 0, PrvcOfBirth 1, CityOfBirth 2 (called with 0 and 2), CtryOfBirth 3, and
	 * each branch returns the object it has just stored.
	 */
	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(name) && parser.allowChild(0)) return birthDt = new ISODate();
			if ("PrvcOfBirth".equals(name) && parser.allowChild(1)) return prvcOfBirth = new Max35Text();
			if ("CityOfBirth".equals(name) && parser.allowChild(0, 2)) return cityOfBirth = new Max35Text();
			if ("CtryOfBirth".equals(name) && parser.allowChild(3)) return ctryOfBirth = new CountryCode();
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
