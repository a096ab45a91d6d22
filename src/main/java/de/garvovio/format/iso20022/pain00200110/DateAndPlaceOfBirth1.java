/*
 * Holds a person's birth date and place: the date, an optional province, the city, and the
 * country. createChild places each child by local name at its position from 0 to 3. endElement
 * checks the mandatory part, and printValue writes the children in that same order. Only the
 * province has a setter; the other three come from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : DateAndPlaceOfBirth1<br>
 * Date and place of birth of a person.<br>
 * 
 * </p>
 */
public class DateAndPlaceOfBirth1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ISODate birthDt;

  /**
   * Type 'ISODate' is mandatory
   */
  public ISODate getBirthDt() {
    return birthDt;
  }

  private Max35Text prvcOfBirth;

  /**
   * Type 'Max35Text' is optional
   */
  public Max35Text getPrvcOfBirth() {
    return prvcOfBirth;
  }

  public void setPrvcOfBirth(Max35Text prvcOfBirth) {
    this.prvcOfBirth = prvcOfBirth;
  }

  private Max35Text cityOfBirth;

  /**
   * Type 'Max35Text' is mandatory
   */
  public Max35Text getCityOfBirth() {
    return cityOfBirth;
  }

  private CountryCode ctryOfBirth;

  /**
   * Type 'CountryCode' is mandatory
   */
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
      if ("BirthDt".equals(localName)) {
        if (parser.allowChild(0)) {
          return birthDt = new ISODate();
        }
      }
      else if ("PrvcOfBirth".equals(localName)) {
        if (parser.allowChild(1)) {
          return prvcOfBirth = new Max35Text();
        }
      }
      else if ("CityOfBirth".equals(localName)) {
        // Passes 0 as well as its own position 2, because the optional province at 1 may be
        // missing and the city then follows BirthDt directly.
        if (parser.allowChild(0, 2)) {
          return cityOfBirth = new Max35Text();
        }
      }
      else if ("CtryOfBirth".equals(localName)) {
        if (parser.allowChild(3)) {
          return ctryOfBirth = new CountryCode();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 3 is CtryOfBirth, which is both the final child and mandatory.
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order matches the parse positions: BirthDt, province, city, country.
    ps.printElement(null, "BirthDt", birthDt);
    ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
    ps.printElement(null, "CityOfBirth", cityOfBirth);
    ps.printElement(null, "CtryOfBirth", ctryOfBirth);
  }
}
