package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date and place of birth (DateAndPlaceOfBirth)
 * 
 */
public class DateAndPlaceOfBirth extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Date on which an individual was born (BirthDt)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODate birthDt;

	public ISODate getBirthDt() {
		return birthDt;
	}

	/**
	 * Province where an individual was born (PrvcOfBirth)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.Max35Text prvcOfBirth;

	public Max35Text getPrvcOfBirth() {
		return prvcOfBirth;
	}

	public void setPrvcOfBirth(
			de.garvovio.format.iso20022.camt05400102.Max35Text prvcOfBirth) {
		this.prvcOfBirth = prvcOfBirth;
	}

	/**
	 * City where an individual was born (CityOfBirth)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.Max35Text cityOfBirth;

	public Max35Text getCityOfBirth() {
		return cityOfBirth;
	}

	/**
	 * Country where an individual was born (CtryOfBirth)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.CountryCode ctryOfBirth;

	public CountryCode getCtryOfBirth() {
		return ctryOfBirth;
	}

	/**
	 * @param birthDt
	 *            Date on which an individual was born
	 * @param cityOfBirth
	 *            City where an individual was born
	 * @param ctryOfBirth
	 *            Country where an individual was born
	 */
	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth,
			CountryCode ctryOfBirth) {
		super();
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}

	public DateAndPlaceOfBirth() {
		super();
	}

	/**
	 * Position indices: BirthDt 0, PrvcOfBirth 1, CityOfBirth 2, CtryOfBirth 3. CityOfBirth also
	 * accepts 0 because the province is optional.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BirthDt".equals(localName)
					&& parser
							.allowChild(0)) {
				return birthDt = new ISODate();
			}
			if ("PrvcOfBirth".equals(localName)
					&& parser
							.allowChild(1)) {
				return prvcOfBirth = new Max35Text();
			}
			if ("CityOfBirth".equals(localName)
					&& parser
							.allowChild(
									0,
									2)) {
				return cityOfBirth = new Max35Text();
			}
			if ("CtryOfBirth".equals(localName)
					&& parser
							.allowChild(3)) {
				// CtryOfBirth has only index 3: it must directly follow CityOfBirth.
				return ctryOfBirth = new CountryCode();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 3 is CtryOfBirth, so all of BirthDt, CityOfBirth and CtryOfBirth must be present
		// when the element closes.
		parser.checkLastMandatory(3);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BirthDt", birthDt);
		ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
		ps.printElement(null, "CityOfBirth", cityOfBirth);
		ps.printElement(null, "CtryOfBirth", ctryOfBirth);
	}
}
