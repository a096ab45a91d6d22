/*
 * Describes a garnishment type as a code-or-proprietary choice plus an issuer text, and converts
 * it between XML and objects. createChild builds CdOrPrtry or Issr as their tags appear and
 * returns them for the parser to fill. endElement calls the parser's mandatory check, and
 * printValue writes both parts back in the same order. CdOrPrtry has no setter and is set only by
 * the constructor or by parsing, while Issr also has a setter.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GarnishmentType1. */

public class GarnishmentType1 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private GarnishmentType1Choice cdOrPrtry;

  /**
   * This getter has no matching setter; the value comes from the one-argument constructor or from
   * a parsed CdOrPrtry tag.
   */
  public GarnishmentType1Choice getCdOrPrtry() { return cdOrPrtry; }

  private Max35Text issr;

  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GarnishmentType1(GarnishmentType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  public GarnishmentType1() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Only tags in the parent's namespace, as the parser reports it, are considered; all others
    // reach the null return.
    if (parser.isParentUri(uri)) {

      // CdOrPrtry is child position 0 and Issr is position 1; printValue keeps this order.
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {

        // The new GarnishmentType1Choice is both stored and returned, so its own content is parsed
        // into the object held here.
        return this.cdOrPrtry = new GarnishmentType1Choice();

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

    // The argument 0 is the position of CdOrPrtry, the single constructor argument.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // CdOrPrtry is written before Issr, matching the positions that createChild accepts.
    ps.printElement(null,"CdOrPrtry",
                               this.cdOrPrtry
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

  }

}
