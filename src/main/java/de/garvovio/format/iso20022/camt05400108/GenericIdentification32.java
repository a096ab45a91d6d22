/*
 * Holds an identification with an id, a party type (PartyType3Code), an issuer (PartyType4Code)
 * and a short name, and converts it between XML and objects. During parsing, createChild creates
 * the matching object for each tag and returns it so the parser fills it in place. endElement runs
 * the mandatory check, and printValue writes Id, Tp, Issr and ShrtNm in that order. Only id lacks
 * a setter; it comes from the one-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericIdentification32. */

public class GenericIdentification32 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private Max35Text id;

  /**
   * The id has no setter and is set only by the constructor or by a parsed Id tag.
   */
  public Max35Text getId() { return id; }

  private PartyType3Code tp;

  public PartyType3Code getTp() { return tp; }
  public void setTp(PartyType3Code tp) {
    this.tp = tp;
  }

  /**
   * Issr here is a PartyType4Code, not text, and Tp is a different code type, PartyType3Code.
   */
  private PartyType4Code issr;

  public PartyType4Code getIssr() { return issr; }
  public void setIssr(PartyType4Code issr) {
    this.issr = issr;
  }

  private Max35Text shrtNm;

  public Max35Text getShrtNm() { return shrtNm; }
  public void setShrtNm(Max35Text shrtNm) {
    this.shrtNm = shrtNm;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GenericIdentification32(Max35Text id) {
    this.id = id;
  }

  public GenericIdentification32() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Tags outside the parent's namespace, as the parser reports it, never match and return null.
    if (parser.isParentUri(uri)) {

      // Id and Tp pass only their positions, 0 and 1, to allowChild. Issr and ShrtNm pass 0
      // followed by their positions, 2 and 3.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Max35Text();

      } else if ("Tp".equals(localName) && parser.allowChild(1)) {

        return this.tp = new PartyType3Code();

      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {

        return this.issr = new PartyType4Code();

      } else if ("ShrtNm".equals(localName) && parser.allowChild(0, 3)) {

        // ShrtNm and Id are both Max35Text, so the tag name alone decides which field receives the
        // new object.
        return this.shrtNm = new Max35Text();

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

    // The print order Id, Tp, Issr, ShrtNm matches the positions createChild uses, each written
    // with a null namespace argument.
    ps.printElement(null,"Id",
                               this.id
                               );

    ps.printElement(null,"Tp",
                               this.tp
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

    ps.printElement(null,"ShrtNm",
                               this.shrtNm
                               );

  }

}
