/*
 * Holds a birth date and place: date, province, city and country. createChild stores each
 * recognized child as parsing reaches it, endElement runs the parser's check when the element
 * closes, and printValue writes the four fields in that same order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODate birthDt;

  public ISODate getBirthDt()
  {
    return this.birthDt;
  }

  private Max35Text prvcOfBirth;

  public Max35Text getPrvcOfBirth()
  {
    return this.prvcOfBirth;
  }

  public void setPrvcOfBirth(Max35Text prvcOfBirth)
  {
    this.prvcOfBirth = prvcOfBirth;
  }

  private Max35Text cityOfBirth;

  public Max35Text getCityOfBirth()
  {
    return this.cityOfBirth;
  }

  private CountryCode ctryOfBirth;

  public CountryCode getCtryOfBirth()
  {
    return this.ctryOfBirth;
  }

  /**
   * Takes the three fields without a setter; prvcOfBirth is the only one with a setter, and it
   * stays null here.
   */
  public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
  {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  public DateAndPlaceOfBirth()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // BirthDt is tried at position 0, PrvcOfBirth at 1, CityOfBirth at 0 or 2 and CtryOfBirth at
      // 3. A tag whose name matches but whose position is rejected returns null.
      if ("BirthDt".equals(localName) && parser.allowChild(0))
        return this.birthDt = new ISODate();
      else if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
        return this.prvcOfBirth = new Max35Text();
      else if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
        return this.cityOfBirth = new Max35Text();
      else if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
        return this.ctryOfBirth = new CountryCode();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 3 is CtryOfBirth's position, the last of the constructor's three fields.
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "BirthDt", this.birthDt);
    ps.printElement(null, "PrvcOfBirth", this.prvcOfBirth);
    ps.printElement(null, "CityOfBirth", this.cityOfBirth);
    ps.printElement(null, "CtryOfBirth", this.ctryOfBirth);
  }
}
