/*
 * Holds an identification made of a four-character id of type Exact4AlphaNumericText, an issuer
 * and a scheme name, and converts it between XML and objects. createChild creates each part for
 * its tag and returns it to the parser to fill. endElement runs the mandatory check, and
 * printValue writes Id, Issr and SchmeNm in that order. Id and issr have no setters and come only
 * from the two-argument constructor or from parsing; schmeNm has a setter.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericIdentification30. */

public class GenericIdentification30 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private Exact4AlphaNumericText id;

  public Exact4AlphaNumericText getId() { return id; }

  private Max35Text issr;

  /**
   * Issr has no setter here; it is set by the constructor or by a parsed Issr tag.
   */
  public Max35Text getIssr() { return issr; }

  private Max35Text schmeNm;

  public Max35Text getSchmeNm() { return schmeNm; }
  public void setSchmeNm(Max35Text schmeNm) {
    this.schmeNm = schmeNm;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GenericIdentification30(Exact4AlphaNumericText id, Max35Text issr) {
    // Both mandatory parts are set together, and schmeNm stays null until it is set or parsed.
    this.id = id;
    this.issr = issr;
  }

  public GenericIdentification30() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // A tag in a namespace other than the parent's, as the parser reports it, gets no child and
    // falls to the null return.
    if (parser.isParentUri(uri)) {

      // All three children pass only their positions to allowChild: 0 for Id, 1 for Issr and 2 for
      // SchmeNm.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Exact4AlphaNumericText();

      } else if ("Issr".equals(localName) && parser.allowChild(1)) {

        // Issr and SchmeNm are both Max35Text, so only the tag name decides which field receives
        // the new object.
        return this.issr = new Max35Text();

      } else if ("SchmeNm".equals(localName) && parser.allowChild(2)) {

        return this.schmeNm = new Max35Text();

      }

    }

    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 1 is the position of Issr, the last field the full constructor takes.
    parser.checkLastMandatory(1);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // Output follows the createChild positions, so Issr comes before SchmeNm in this class.
    ps.printElement(null,"Id",
                               this.id
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

    ps.printElement(null,"SchmeNm",
                               this.schmeNm
                               );

  }

}
