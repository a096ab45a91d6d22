/*
 * Holds a generic account identification: a mandatory Id of up to 34 characters plus an optional
 * scheme name and issuer. Id has no setter, so it is set only through the constructor or by
 * parsing, while SchmeNm and Issr also have setters. createChild builds each child as its element
 * arrives. At the end of the element, endElement hands index 0, the Id entry, to
 * checkLastMandatory. printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max34Text id;

  public Max34Text getId() {
    return this.id;
  }

  private AccountSchemeName1Choice schmeNm;

  public AccountSchemeName1Choice getSchmeNm() {
    return this.schmeNm;
  }

  public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericAccountIdentification1(Max34Text id) {
    this.id = id;
  }

  public GenericAccountIdentification1() {
  }

  /**
   * Id uses allowChild(0), SchmeNm uses allowChild(1) and Issr uses allowChild(0, 2). Any other
   * name or namespace returns null without touching a field.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Max34Text();
      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return this.schmeNm = new AccountSchemeName1Choice();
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
