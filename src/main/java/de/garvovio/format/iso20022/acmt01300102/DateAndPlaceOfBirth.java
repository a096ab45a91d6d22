/*
 * Models a birth record of date, province, city and country and maps it to and from XML. The
 * three-argument constructor sets date, city and country, which have no setters, while the
 * province alone can be set afterwards. On parsing, createChild creates and stores each child for
 * its tag and endElement runs the parser's mandatory-child check. printValue writes the four
 * children back in the same order.
 */
package de.garvovio.format.iso20022.acmt01300102;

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

	public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}
	
	/**
	 * Leaves every field null, for the parser to fill from XML.
	 */
	public DateAndPlaceOfBirth() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A tag from another namespace, an unknown name, or one that allowChild refuses makes the
		// method return null. BirthDt passes index 0 alone, and CityOfBirth passes 0 together with
		// its own position 2. PrvcOfBirth and CtryOfBirth pass only their positions, 1 and 3.
		if( parser.isParentUri(uri) ) {
			if( "BirthDt".equals(localName) && parser.allowChild(0) ) {
				this.birthDt = new ISODate();
				return this.birthDt;
			}
			if( "PrvcOfBirth".equals(localName) && parser.allowChild(1) ) {
				this.prvcOfBirth = new Max35Text();
				return this.prvcOfBirth;
			}
			if( "CityOfBirth".equals(localName) && parser.allowChild(0,2) ) {
				this.cityOfBirth = new Max35Text();
				return this.cityOfBirth;
			}
			if( "CtryOfBirth".equals(localName) && parser.allowChild(3) ) {
				this.ctryOfBirth = new CountryCode();
				return this.ctryOfBirth;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 3, the position of CtryOfBirth, which is last in the order printValue uses.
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
