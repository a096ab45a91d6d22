/*
 * Holds an amount range made of two AmountRangeBoundary1 bounds, FrAmt and ToAmt, and converts it
 * between XML and objects. While parsing, createChild builds each bound as its tag arrives and
 * hands it back to the parser to fill. endElement then runs the parser's mandatory check, and
 * printValue writes the two bounds back in the same order. Neither field has a setter, so both
 * come only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element FromToAmountRange1. */

public class FromToAmountRange1 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private AmountRangeBoundary1 frAmt;

  public AmountRangeBoundary1 getFrAmt() { return frAmt; }

  private AmountRangeBoundary1 toAmt;

  public AmountRangeBoundary1 getToAmt() { return toAmt; }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public FromToAmountRange1(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt) {
    this.frAmt = frAmt;
    this.toAmt = toAmt;
  }

  public FromToAmountRange1() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Only tags in the namespace the parser reports as the parent's are taken; any other tag falls
    // through to the null return.
    if (parser.isParentUri(uri)) {

      // The number given to allowChild is the child's position: 0 for FrAmt and 1 for ToAmt,
      // matching the print order below.
      if ("FrAmt".equals(localName) && parser.allowChild(0)) {

        // The assignment keeps the new bound in the field and also returns it, so the parser fills
        // the very object this range holds.
        return this.frAmt = new AmountRangeBoundary1();

      } else if ("ToAmt".equals(localName) && parser.allowChild(1)) {

        return this.toAmt = new AmountRangeBoundary1();

      }

    }

    // A tag whose name does not match, or which allowChild refuses, gets no child object.
    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 1 is the position of ToAmt, the last field the full constructor takes.
    parser.checkLastMandatory(1);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // Each element name is written with a null namespace argument, and FrAmt goes first to keep
    // the order that createChild accepts.
    ps.printElement(null,"FrAmt",
                               this.frAmt
                               );

    ps.printElement(null,"ToAmt",
                               this.toAmt
                               );

  }

}
