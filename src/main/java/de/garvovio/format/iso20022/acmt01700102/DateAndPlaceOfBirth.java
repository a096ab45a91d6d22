/*
 * Holds a birth date and place: the date, an optional province, the city and the country.
 * createChild creates the typed child for each known name and records it in a field. endElement
 * asks the parser to check index 3, the country, and printValue emits the four fields in the same
 * order. Only the province has a setter; the other three are set by the three-argument constructor
 * or by parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODate birthDt;

	public ISODate getBirthDt() {
		return birthDt;
	}

	private Max35Text prvcOfBirth;

	public Max35Text getPrvcOfBirth() {
		return prvcOfBirth;
	}

	public void setPrvcOfBirth(Max35Text prvcOfBirth) {
		this.prvcOfBirth = prvcOfBirth;
	}

	private Max35Text cityOfBirth;

	public Max35Text getCityOfBirth() {
		return cityOfBirth;
	}

	private CountryCode ctryOfBirth;

	public CountryCode getCtryOfBirth() {
		return ctryOfBirth;
	}

	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName) && parser.allowChild(0)) {
				return birthDt = new ISODate();
			} else if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
				return prvcOfBirth = new Max35Text();
			} else if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
				return cityOfBirth = new Max35Text();
			} else if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
				return ctryOfBirth = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 3 is CtryOfBirth, the last child in the order.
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
