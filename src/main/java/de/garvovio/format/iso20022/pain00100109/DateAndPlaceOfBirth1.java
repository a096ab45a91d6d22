/*
 * Holds a birth date and place and maps them to and from XML: createChild fills the matching field
 * as the parser meets each child, and printValue writes the fields back. BirthDt, CityOfBirth and
 * CtryOfBirth come through the three-argument constructor, while PrvcOfBirth is the one optional
 * part and has its own setter.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
 #PCDATA  Elements: BirthDt PrvcOfBirth? CityOfBirth CtryOfBirth 
 */
public class DateAndPlaceOfBirth1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ISODate BirthDt;

  public ISODate getBirthDt() {return BirthDt;};

  private Max35Text PrvcOfBirth;

  public Max35Text getPrvcOfBirth() {return PrvcOfBirth;};

  public void setPrvcOfBirth(Max35Text PrvcOfBirth) {
    this.PrvcOfBirth = PrvcOfBirth;
  }

  private Max35Text CityOfBirth;

  public Max35Text getCityOfBirth() {return CityOfBirth;};

  private CountryCode CtryOfBirth;

  public CountryCode getCtryOfBirth() {return CtryOfBirth;};

  public DateAndPlaceOfBirth1(ISODate BirthDt, Max35Text CityOfBirth, CountryCode CtryOfBirth) {
    this.BirthDt = BirthDt;
    this.CityOfBirth = CityOfBirth;
    this.CtryOfBirth = CtryOfBirth;
  }

  public DateAndPlaceOfBirth1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    // Only children in the parent's namespace are accepted; a name that matches nothing, or one
    // the parser does not allow, yields null. A repeated child replaces the earlier field value.
    if(parser.isParentUri(uri)) {
      if("BirthDt".equals(localName) && parser.allowChild(0)) return BirthDt = new ISODate();
      if("PrvcOfBirth".equals(localName) && parser.allowChild(1)) return PrvcOfBirth = new Max35Text();
      if("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) return CityOfBirth = new Max35Text();
      if("CtryOfBirth".equals(localName) && parser.allowChild(3)) return CtryOfBirth = new CountryCode();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The order here follows the element list in the class comment, and printElement is called for
    // PrvcOfBirth even when it was never set.
    ps.printElement(null, "BirthDt", BirthDt);
    ps.printElement(null, "PrvcOfBirth", PrvcOfBirth);
    ps.printElement(null, "CityOfBirth", CityOfBirth);
    ps.printElement(null, "CtryOfBirth", CtryOfBirth);
  }
}
