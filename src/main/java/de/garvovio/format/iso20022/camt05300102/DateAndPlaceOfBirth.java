/*
 * Models a birth record with a required date BirthDt, city CityOfBirth and country CtryOfBirth,
 * and an optional province PrvcOfBirth. Only the province has a setter; the three required
 * children come from the constructor or from parsing. createChild fills the field whose name
 * matches a starting child. printValue writes the four fields in the order BirthDt, PrvcOfBirth,
 * CityOfBirth, CtryOfBirth.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODate birthDt;

  public ISODate getBirthDt()
  {
    return birthDt;
  }

  private Max35Text prvcOfBirth;

  public Max35Text getPrvcOfBirth()
  {
    return prvcOfBirth;
  }

  public void setPrvcOfBirth(Max35Text prvcOfBirth)
  {
    this.prvcOfBirth = prvcOfBirth;
  }

  private Max35Text cityOfBirth;

  public Max35Text getCityOfBirth()
  {
    return cityOfBirth;
  }

  private CountryCode ctryOfBirth;

  public CountryCode getCtryOfBirth()
  {
    return ctryOfBirth;
  }

  public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
  {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  public DateAndPlaceOfBirth()
  {
  }

  /**
   * CityOfBirth passes 0 and 2 to allowChild, where 0 is BirthDt's position. The other children
   * pass only their own position: 0, 1 or 3. Names outside the parent's namespace, or names not
   * listed here, give null.
   */
  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("BirthDt".equals(localName) && parser.allowChild(0))
      {
        return birthDt = new ISODate();
      }
      if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
      {
        return prvcOfBirth = new Max35Text();
      }
      if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
      {
        return cityOfBirth = new Max35Text();
      }
      if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
      {
        return ctryOfBirth = new CountryCode();
      }
    }
    return null;
  }

  /**
   * Index 3 is the position of CtryOfBirth, the last required child.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(3);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "BirthDt", birthDt);
    ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
    ps.printElement(null, "CityOfBirth", cityOfBirth);
    ps.printElement(null, "CtryOfBirth", ctryOfBirth);
  }
}
