/*
 * Holds a date and place of birth: a date, an optional province, a city and a country, at child
 * positions 0 to 3. The constructor takes the three required parts and setPrvcOfBirth the optional
 * province. createChild fills the same fields while parsing, and printValue writes them back in
 * position order.
 */
package de.garvovio.format.dk33.pain00800102;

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

	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth,
			CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName) && parser.allowChild(0))
				return birthDt = new ISODate();
			if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
				return prvcOfBirth = new Max35Text();
			// CityOfBirth passes two positions, 0 and 2. 0 is BirthDt, the nearest earlier child
			// set by the constructor, and 2 is its own place, which reaches past the optional
			// province at 1.
			if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
				return cityOfBirth = new Max35Text();
			if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
				return ctryOfBirth = new CountryCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 3, the country, is the last of the constructor-supplied children.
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
