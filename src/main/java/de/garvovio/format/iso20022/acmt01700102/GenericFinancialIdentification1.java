/*
 * Holds a generic financial identification: a mandatory Id of up to 35 characters, an optional
 * FinancialIdentificationSchemeName1Choice and an optional issuer. Id is reachable only through
 * the constructor or parsing because it has no setter. Parsed children land in their fields
 * through createChild. endElement passes index 0 to checkLastMandatory. printValue writes the
 * three parts in schema order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text id;

  public Max35Text getId() {
    return this.id;
  }

  private FinancialIdentificationSchemeName1Choice schmeNm;

  public FinancialIdentificationSchemeName1Choice getSchmeNm() {
    return this.schmeNm;
  }

  public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericFinancialIdentification1(Max35Text id) {
    this.id = id;
  }

  public GenericFinancialIdentification1() {
  }

  /**
   * The allowChild arguments are 0 for Id, 1 for SchmeNm and 0, 2 for Issr. Elements from another
   * namespace or with another name get null.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Max35Text();
      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return this.schmeNm = new FinancialIdentificationSchemeName1Choice();
      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
        return this.issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "SchmeNm", this.schmeNm);
    ps.printElement(null, "Issr", this.issr);
  }
}
