/*
 * Holds a birth date with province, city and country of birth. The parser fills these through
 * createChild, endElement checks the block when it closes, and printValue writes the four values
 * in the order date, province, city, country. The constructor and the parser are the only ways to
 * set the date, city and country; the province also has a setter.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private ISODate birthDt;


	public ISODate getBirthDt() {
		return this.birthDt;
	}

	private Max35Text prvcOfBirth;


	public Max35Text getPrvcOfBirth() {
		return this.prvcOfBirth;
	}


	public void setPrvcOfBirth(final Max35Text prvcOfBirth) {
		this.prvcOfBirth = prvcOfBirth;
	}

	private Max35Text cityOfBirth;


	public Max35Text getCityOfBirth() {
		return this.cityOfBirth;
	}


	private CountryCode ctryOfBirth;


	public CountryCode getCtryOfBirth() {
		return this.ctryOfBirth;
	}


	/**
	 * The province is left out here and can be added afterwards with setPrvcOfBirth.
	 */
	public DateAndPlaceOfBirth( final ISODate birthDt, 
								final Max35Text cityOfBirth,
								final CountryCode ctryOfBirth ) {
		this.birthDt = birthDt;
		this.cityOfBirth = cityOfBirth;
		this.ctryOfBirth = ctryOfBirth;
	}


	public DateAndPlaceOfBirth() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		if ( parser.isParentUri(uri) ) {
			if ( "BirthDt".equals(localName) && parser.allowChild(0) ) {
				return this.birthDt = new ISODate();
			} else if ( "PrvcOfBirth".equals(localName) && parser.allowChild(1) ) {
				return this.prvcOfBirth = new Max35Text();
			} else if ( "CityOfBirth".equals(localName) && parser.allowChild(0,2) ) {
				return this.cityOfBirth = new Max35Text();
			} else if ( "CtryOfBirth".equals(localName) && parser.allowChild(3) ) {
				return this.ctryOfBirth = new CountryCode();
			}
		}
		
		return null;
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// Index 3 is CtryOfBirth's position, the last of the four, so closing is checked against
		// the full sequence.
		parser.checkLastMandatory(3);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		// Output follows the index order used in createChild: BirthDt 0, PrvcOfBirth 1,
		// CityOfBirth 2, CtryOfBirth 3.
		ps.printElement(null, "BirthDt", this.birthDt);
		ps.printElement(null, "PrvcOfBirth", this.prvcOfBirth);
		ps.printElement(null, "CityOfBirth", this.cityOfBirth);
		ps.printElement(null, "CtryOfBirth", this.ctryOfBirth);
	}

}
