/*
 * Holds an identification with an id, a scheme name and an issuer, all three of type Max35Text,
 * and converts it between XML and objects. createChild creates a fresh text object for each
 * recognised tag and returns it for the parser to fill. endElement runs the mandatory check, and
 * printValue writes Id, SchmeNm and Issr back in that order. Only id has no setter and comes from
 * the constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericIdentification1. */

public class GenericIdentification1 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private Max35Text id;

  public Max35Text getId() { return id; }

  /**
   * Unlike the account and financial variants, the scheme name here is plain Max35Text rather than
   * a separate choice type.
   */
  private Max35Text schmeNm;

  public Max35Text getSchmeNm() { return schmeNm; }
  public void setSchmeNm(Max35Text schmeNm) {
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

  public GenericIdentification1(Max35Text id) {
    this.id = id;
  }

  public GenericIdentification1() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Tags outside the parent's namespace, as reported by the parser, go straight to the null
    // return.
    if (parser.isParentUri(uri)) {

      // Because all three fields share the type Max35Text, only the tag name decides which field
      // receives the new object.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Max35Text();

      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {

        return this.schmeNm = new Max35Text();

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

    // The argument 0 is the position of Id, the one field the constructor sets.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // The print order matches the positions createChild uses.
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
