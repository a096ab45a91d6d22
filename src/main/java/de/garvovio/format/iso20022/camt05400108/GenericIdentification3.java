/*
 * Holds an identification with an id and an issuer, both of type Max35Text, and converts it
 * between XML and objects. createChild creates the text object for each tag and returns it for the
 * parser to fill, and endElement runs the mandatory check. printValue writes Id and then Issr. The
 * id is set only by the constructor or by parsing, while issr also has a setter.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericIdentification3. */

public class GenericIdentification3 extends EbicsElement {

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
   * Issr can be set through its setter; id has none.
   */
  private Max35Text issr;

  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GenericIdentification3(Max35Text id) {
    this.id = id;
  }

  public GenericIdentification3() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Only tags in the parent's namespace, as the parser reports it, can match; others return
    // null.
    if (parser.isParentUri(uri)) {

      // Id takes position 0 and Issr position 1, each passed alone to allowChild; since both are
      // Max35Text, the tag name alone picks the field.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Max35Text();

      } else if ("Issr".equals(localName) && parser.allowChild(1)) {

        return this.issr = new Max35Text();

      }

    }

    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 0 is the position of Id, the single constructor argument.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // Id is written before Issr, matching the createChild positions.
    ps.printElement(null,"Id",
                               this.id
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

  }

}
