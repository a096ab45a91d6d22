/*
 * Captures a birth date together with the province, city and country of birth. createChild maps
 * BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth to positions 0 to 3. The end check names
 * position 3 because the country is the last required child. printValue writes the four children
 * in that same order, with the optional province in second place.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * ISODate
   * [1..1]
   * Date on which the person was born.
   */
  private ISODate birthDt;

  public ISODate getBirthDt() {
    return birthDt;
  }

  /**
   * Max35Text
   * [0..1]
   * Province where the person was born.
   */
  private Max35Text prvcOfBirth;

  public Max35Text getPrvcOfBirth() {
    return prvcOfBirth;
  }

  /**
   * The province is the only child with a setter because it alone is optional; the other three
   * come from the constructor or from parsing.
   */
  public void setPrvcOfBirth(Max35Text prvcOfBirth) {
    this.prvcOfBirth = prvcOfBirth;
  }

  /**
   * Max35Text
   * [1..1]
   * City where the person was born.
   */
  private Max35Text cityOfBirth;

  public Max35Text getCityOfBirth() {
    return cityOfBirth;
  }

  /**
   * CountryCode
   * [1..1]
   * Country where the person was born.
   */
  private CountryCode ctryOfBirth;

  public CountryCode getCtryOfBirth() {
    return ctryOfBirth;
  }

  public DateAndPlaceOfBirth1(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  public DateAndPlaceOfBirth1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("BirthDt".equals(localName) && parser.allowChild(0)) {
        return this.birthDt = new ISODate();
      }
      if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
        return this.prvcOfBirth = new Max35Text();
      }
      // CityOfBirth is the only child given two indices, 0 and 2, which are the positions of
      // BirthDt and of CityOfBirth itself. PrvcOfBirth, at position 1 between them, is optional.
      if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
        return this.cityOfBirth = new Max35Text();
      }
      if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
        return this.ctryOfBirth = new CountryCode();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    {
      EbicsElement child = this.birthDt;
      ps.printElement(null, "BirthDt", child);
    }
    {
      EbicsElement child = this.prvcOfBirth;
      ps.printElement(null, "PrvcOfBirth", child);
    }
    {
      EbicsElement child = this.cityOfBirth;
      ps.printElement(null, "CityOfBirth", child);
    }
    {
      EbicsElement child = this.ctryOfBirth;
      ps.printElement(null, "CtryOfBirth", child);
    }
  }

}
