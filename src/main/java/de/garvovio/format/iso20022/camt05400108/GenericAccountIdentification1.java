/*
 * Identifies an account by an id of type Max34Text, with a scheme name choice and an issuer, and
 * converts it between XML and objects. createChild creates each part as its tag arrives and
 * returns it to the parser to fill. endElement runs the mandatory check, and printValue writes Id,
 * SchmeNm and Issr in that order. Only id lacks a setter, so it comes from the one-argument
 * constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericAccountIdentification1. */

public class GenericAccountIdentification1 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private Max34Text id;

  /**
   * The id has no setter; it is set by the constructor or by a parsed Id tag.
   */
  public Max34Text getId() { return id; }

  private AccountSchemeName1Choice schmeNm;

  public AccountSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GenericAccountIdentification1(Max34Text id) {
    this.id = id;
  }

  public GenericAccountIdentification1() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Tags outside the namespace the parser reports for the parent are not matched and lead to
    // null.
    if (parser.isParentUri(uri)) {

      // Id and SchmeNm pass only their positions, 0 and 1, to allowChild, while Issr passes 0 and
      // then its position, 2.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Max34Text();

      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {

        // The returned AccountSchemeName1Choice receives the SchmeNm tag's own children.
        return this.schmeNm = new AccountSchemeName1Choice();

      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {

        return this.issr = new Max35Text();

      }

    }

    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 0 is the position of Id, the only field the constructor takes.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // The output order Id, SchmeNm, Issr matches the child positions used in createChild.
    ps.printElement(null,"Id",
                               this.id
                               );

    ps.printElement(null,"SchmeNm",
                               this.schmeNm
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

  }

}
