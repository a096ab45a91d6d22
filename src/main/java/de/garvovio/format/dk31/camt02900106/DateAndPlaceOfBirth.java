/*
 * Holds a birth date with province, city and country, either from the constructor (date, city and
 * country) or filled by the parser. createChild creates each child found in the parent's namespace
 * and stores it in its field. endElement runs the mandatory check at the last position, and
 * printValue writes the four children in position order: BirthDt, PrvcOfBirth, CityOfBirth,
 * CtryOfBirth.
 */
package de.garvovio.format.dk31.camt02900106;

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

  public void setPrvcOfBirth(Max35Text prvcOfBirth) { this.prvcOfBirth = prvcOfBirth; }

  public Max35Text getCityOfBirth() {
    return cityOfBirth;
  }

  public CountryCode getCtryOfBirth() {
    return ctryOfBirth;
  }

  /**
   * Province is left out here and can only be added through setPrvcOfBirth or by parsing.
   */
  public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth,
			     CountryCode ctryOfBirth) {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }
  
  public DateAndPlaceOfBirth() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "BirthDt".equals(localName) && parser.allowChild(0) )
        return birthDt = new ISODate();
      if( "PrvcOfBirth".equals(localName) && parser.allowChild(1) )
        return prvcOfBirth = new Max35Text();
      // CityOfBirth passes two indices, 0 and its own position 2, while the other children pass
      // only their own position.
      if( "CityOfBirth".equals(localName) && parser.allowChild(0, 2) )
        return cityOfBirth = new Max35Text();
      if( "CtryOfBirth".equals(localName) && parser.allowChild(3) )
        return ctryOfBirth = new CountryCode();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 3 is CtryOfBirth, the last child in the sequence.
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
