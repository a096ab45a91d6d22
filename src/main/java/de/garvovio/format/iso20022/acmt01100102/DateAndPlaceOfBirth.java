/*
 * Holds a birth date and place as four typed children. The constructor sets date, city and
 * country, while the province is set only by its setter or by parsing. The other three fields have
 * getters but no setters. createChild stores each parsed child in its field, endElement passes
 * CtryOfBirth's index to checkLastMandatory, and printValue writes the four children in the same
 * order.
 */
package de.garvovio.format.iso20022.acmt01100102;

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
	
	public DateAndPlaceOfBirth(ISODate birthDt,
			Max35Text cityOfBirth,
			CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth() {
	}

	/**
	 * BirthDt, PrvcOfBirth and CtryOfBirth pass single indices 0, 1 and 3, while CityOfBirth
	 * passes both 0 and 2.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName) && parser.allowChild(0))
                return birthDt = new ISODate();

			if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
                return prvcOfBirth = new Max35Text();

            if ("CityOfBirth".equals(localName) && parser.allowChild(0,2))
                return cityOfBirth = new Max35Text();

            if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
                return ctryOfBirth = new CountryCode();
		}
		return null;
	}

	/**
	 * Index 3 is the one CtryOfBirth uses in createChild, the last of the four children.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(3);
	}
	
	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "BirthDt", birthDt);
		out.printElement(null, "PrvcOfBirth", prvcOfBirth);
		out.printElement(null, "CityOfBirth", cityOfBirth);
		out.printElement(null, "CtryOfBirth", ctryOfBirth);
	}
}
