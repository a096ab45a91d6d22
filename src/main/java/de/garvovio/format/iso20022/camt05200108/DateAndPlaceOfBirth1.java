/*
 * Models a date and place of birth: birth date, optional-looking province, city and country.
 * Values built in code get date, city and country from the constructor and the province from its
 * setter. During parsing, createChild creates each child by name when allowChild accepts it and
 * stores it in its field. endElement has the parser check the collected children, and printValue
 * writes the four fields in the order they are tested.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODate birthDt;
  private Max35Text prvcOfBirth;
  private Max35Text cityOfBirth;
  private CountryCode ctryOfBirth;

  public ISODate getBirthDt()
  {
    return birthDt;
  }

  /**
   * The province is the only field with a setter. The other three are set by the constructor or by
   * parsing.
   */
  public Max35Text getPrvcOfBirth()
  {
    return prvcOfBirth;
  }

  public void setPrvcOfBirth(Max35Text prvcOfBirth)
  {
    this.prvcOfBirth = prvcOfBirth;
  }

  public Max35Text getCityOfBirth()
  {
    return cityOfBirth;
  }

  public CountryCode getCtryOfBirth()
  {
    return ctryOfBirth;
  }

  public DateAndPlaceOfBirth1(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
  {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }
  
  public DateAndPlaceOfBirth1()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("BirthDt".equals(localName) && parser.allowChild(0))
        return birthDt = new ISODate();
      if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
        return prvcOfBirth = new Max35Text();
      if ("CityOfBirth".equals(localName) && parser.allowChild(0,2))
        return cityOfBirth = new Max35Text();
      // CtryOfBirth is a CountryCode, whose own endElement checks its text against the two-letter
      // pattern, so for example "FR" passes and "fra" does not.
      if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
        return ctryOfBirth = new CountryCode();
    }
    return null;
  }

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
