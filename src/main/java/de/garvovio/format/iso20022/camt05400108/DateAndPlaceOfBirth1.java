/*
 * Holds a date and place of birth: BirthDt, an optional PrvcOfBirth, CityOfBirth and CtryOfBirth.
 * The three required children come in through the non-empty constructor, and only the province has
 * a setter. While parsing, createChild creates an empty child for each recognised name, keeps it
 * in its field and returns it to be filled. endElement checks the required part once the element
 * closes. printValue writes the four children in the order createChild accepts them.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.ISODate birthDt;
  private de.garvovio.format.iso20022.camt05400108.Max35Text prvcOfBirth;
  private de.garvovio.format.iso20022.camt05400108.Max35Text cityOfBirth;
  private de.garvovio.format.iso20022.camt05400108.CountryCode ctryOfBirth;

  /**
   * The optional province is left null here.
   */
  public DateAndPlaceOfBirth1(de.garvovio.format.iso20022.camt05400108.ISODate birthDt,
      de.garvovio.format.iso20022.camt05400108.Max35Text cityOfBirth,
      de.garvovio.format.iso20022.camt05400108.CountryCode ctryOfBirth) {
    this.birthDt = birthDt;
    this.cityOfBirth = cityOfBirth;
    this.ctryOfBirth = ctryOfBirth;
  }

  public DateAndPlaceOfBirth1() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.ISODate getBirthDt() {
    return this.birthDt;
  }

  public de.garvovio.format.iso20022.camt05400108.Max35Text getPrvcOfBirth() {
    return this.prvcOfBirth;
  }

  public void setPrvcOfBirth(de.garvovio.format.iso20022.camt05400108.Max35Text value) {
    this.prvcOfBirth = value;
  }

  public de.garvovio.format.iso20022.camt05400108.Max35Text getCityOfBirth() {
    return this.cityOfBirth;
  }

  public de.garvovio.format.iso20022.camt05400108.CountryCode getCtryOfBirth() {
    return this.ctryOfBirth;
  }

  /**
   * Each single or last number passed to allowChild matches the child's place in the printed
   * order, 0 to 3; CityOfBirth also passes 0 first. Unknown names, other namespaces or a false
   * from allowChild give null.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("BirthDt".equals(localName) && parser.allowChild(0)) {
        this.birthDt = new de.garvovio.format.iso20022.camt05400108.ISODate();
        return this.birthDt;
      } else if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
        this.prvcOfBirth = new de.garvovio.format.iso20022.camt05400108.Max35Text();
        return this.prvcOfBirth;
      } else if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
        this.cityOfBirth = new de.garvovio.format.iso20022.camt05400108.Max35Text();
        return this.cityOfBirth;
      } else if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
        this.ctryOfBirth = new de.garvovio.format.iso20022.camt05400108.CountryCode();
        return this.ctryOfBirth;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // 3 is the place of CtryOfBirth, the last of the three children the constructor takes.
    parser.checkLastMandatory(3);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BirthDt", this.birthDt);
    ps.printElement(null, "PrvcOfBirth", this.prvcOfBirth);
    ps.printElement(null, "CityOfBirth", this.cityOfBirth);
    ps.printElement(null, "CtryOfBirth", this.ctryOfBirth);
  }
}
