package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #birthDt}.
   *
   * @see #birthDt
   */
  private ISODate birthDt;
  public ISODate getBirthDt() { return birthDt; }

  /**
   * Getter for {@link #prvcOfBirth}.
   *
   * @see #prvcOfBirth
   */
  private Max35Text prvcOfBirth;
  public Max35Text getPrvcOfBirth() { return prvcOfBirth; }
  /**
   * Province is the only field with a setter, matching that it is the one position the parser
   * treats as optional.
   */
  public void setPrvcOfBirth(Max35Text prvcOfBirth) { this.prvcOfBirth = prvcOfBirth; }

  /**
   * Getter for {@link #cityOfBirth}.
   *
   * @see #cityOfBirth
   */
  private Max35Text cityOfBirth;
  public Max35Text getCityOfBirth() { return cityOfBirth; }

  /**
   * Getter for {@link #ctryOfBirth}.
   *
   * @see #ctryOfBirth
   */
  private CountryCode ctryOfBirth;
  public CountryCode getCtryOfBirth() { return ctryOfBirth; }

  /**
   * Konstruktor for DateAndPlaceOfBirth.
   */
  public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
    super();
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  /**
   * Konstruktor for DateAndPlaceOfBirth. Bitte setzen Sie birthDt, cityOfBirth und ctryOfBirth selbst.
   */
  public DateAndPlaceOfBirth() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        if ("BirthDt".equals(localName) && parser.allowChild(0)) {  // Order: BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth
          return this.birthDt = new ISODate();
        }
        // Position 1 is checked with a single index, unlike the mandatory entries around it.
        if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
          return this.prvcOfBirth = new Max35Text();
        }
        // The two arguments span BirthDt at 0 up to CityOfBirth's own slot at 2, covering the
        // optional PrvcOfBirth at 1. A city may therefore come straight after BirthDt or after a
        // province.
        if ("CityOfBirth".equals(localName) && parser.allowChild(0,2)) {  // Order: BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth
          return this.cityOfBirth = new Max35Text();
        }
        // Position 3 is the last slot, which is why endElement passes 3.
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
    // The print order must stay BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth so output parses
    // back through the same position checks.
    ps.printElement(null, "BirthDt", birthDt);
    ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
    ps.printElement(null, "CityOfBirth", cityOfBirth);
    ps.printElement(null, "CtryOfBirth", ctryOfBirth);
  }
}
