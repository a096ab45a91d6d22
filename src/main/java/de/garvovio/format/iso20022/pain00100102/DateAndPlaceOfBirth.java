/*
 * Holds a date and place of birth: a date, an optional province, a city and a country. createChild
 * maps BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth to slots 0 to 3, endElement passes slot 3
 * to checkLastMandatory, and printValue writes the four in that order. The constructor takes the
 * three parts that have no setter, and only the province can be set afterwards.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth
  extends EbicsElement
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

  public Max35Text getPrvcOfBirth()
  {
    return prvcOfBirth;
  }

  public void setPrvcOfBirth(final Max35Text prvcOfBirth)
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

  public DateAndPlaceOfBirth(final ISODate birthDt,
    final Max35Text cityOfBirth, final CountryCode ctryOfBirth)
  {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  /**
   * Leaves all four parts null until createChild assigns them.
   */
  public DateAndPlaceOfBirth()
  {
    // nothing
  }

  @Override
  protected EbicsElement createChild(final ElementParser parser,
    final String uri, final String localName, final String name)
    throws SAXException
  {
    if ( !parser.isParentUri(uri) )
    {
      return null;
    }
    if ( "BirthDt".equals(localName) && parser.allowChild(0) )
    {
      return this.birthDt = new ISODate();
    }
    if ( "PrvcOfBirth".equals(localName) && parser.allowChild(1) )
    {
      return this.prvcOfBirth = new Max35Text();
    }
    // The 0 names BirthDt, the mandatory slot before CityOfBirth, skipping the optional province
    // at slot 1.
    if ( "CityOfBirth".equals(localName) && parser.allowChild(0, 2) )
    {
      return this.cityOfBirth = new Max35Text();
    }
    if ( "CtryOfBirth".equals(localName) && parser.allowChild(3) )
    {
      return this.ctryOfBirth = new CountryCode();
    }
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser)
    throws SAXException
  {
    // Slot 3, the country, is the last of the parts the constructor requires.
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps)
  {
    ps.printElement(null, "BirthDt", this.birthDt);
    ps.printElement(null, "PrvcOfBirth", this.prvcOfBirth);
    ps.printElement(null, "CityOfBirth", this.cityOfBirth);
    ps.printElement(null, "CtryOfBirth", this.ctryOfBirth);
  }
}
