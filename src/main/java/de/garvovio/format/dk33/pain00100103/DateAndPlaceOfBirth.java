/*
 * Holds a birth date and place made of BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth. The
 * three-argument constructor sets the fields that have no setter, and setPrvcOfBirth adds the
 * province afterwards. Parsing assigns each field as its element appears, and printValue writes
 * all four in the same order as the createChild checks.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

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

			public de.garvovio.format.dk33.pain00100103.Max35Text getCityOfBirth() {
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
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					if ("BirthDt".equals(localName) && parser.allowChild(0)) {
						return (birthDt = new ISODate());
					} else if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
						return (prvcOfBirth = new Max35Text());
					} else if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
						return (cityOfBirth = new Max35Text());
					} else if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
						return (ctryOfBirth = new CountryCode());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				// 3 is the position of CtryOfBirth, the last child in this sequence.
				parser.checkLastMandatory(3);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "BirthDt", birthDt);
				ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
				ps.printElement(null, "CityOfBirth", cityOfBirth);
				ps.printElement(null, "CtryOfBirth", ctryOfBirth);
			}
			

}
