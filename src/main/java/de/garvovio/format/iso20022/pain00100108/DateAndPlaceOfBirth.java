/*
 * Holds a birth date and place: a date, an optional province, a city and a country. The full
 * constructor takes the three required parts, and only the province can be set afterwards. Parsing
 * fills one field for each recognized tag, and printing writes the four fields back in the order
 * BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date is stored as a String, e.g. format '2016-07-15' <br />
 * Free input text
 * 
 */
public class DateAndPlaceOfBirth extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * @return Is never null. Date is stored as a String, e.g. format '2016-07-15'
   */
  public ISODate getBirthDt()
  {
    return birthDt;
  }

  private ISODate birthDt;

  /**
   * @return Can return null. Free input text
   */
  public Max35Text getPrvcOfBirth()
  {
    return prvcOfBirth;
  }

  public void setPrvcOfBirth(Max35Text prvcOfBirth)
  {
    this.prvcOfBirth = prvcOfBirth;
  }

  private Max35Text prvcOfBirth;

  /**
   * @return Is never null. Free input text
   */
  public Max35Text getCityOfBirth()
  {
    return cityOfBirth;
  }

  private Max35Text cityOfBirth;

  /**
   * @return Is never null.
   */
  public CountryCode getCtryOfBirth()
  {
    return ctryOfBirth;
  }

  private CountryCode ctryOfBirth;

  /**
   * The province is left null here until setPrvcOfBirth is called.
   */
  public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
  {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  public DateAndPlaceOfBirth()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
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
      // CityOfBirth passes 0 as well as its own index 2, while the optional PrvcOfBirth before it
      // passes only 1; the indexes follow the printed order.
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

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Passes 3, the index CtryOfBirth uses in createChild, which is the last required child.
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "BirthDt", birthDt);
    ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
    ps.printElement(null, "CityOfBirth", cityOfBirth);
    ps.printElement(null, "CtryOfBirth", ctryOfBirth);
  }
}
