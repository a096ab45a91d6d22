/*
 * Holds FaceAmt and AmtsdVal, both of the same amount type, set through the constructor or filled
 * by the parser; there are no setters. Both children are printed in slot order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalAndCurrentQuantities1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ImpliedCurrencyAndAmount faceAmt;

  public ImpliedCurrencyAndAmount getFaceAmt() {
    return faceAmt;
  }

  private ImpliedCurrencyAndAmount amtsdVal;

  public ImpliedCurrencyAndAmount getAmtsdVal() {
    return amtsdVal;
  }

  public OriginalAndCurrentQuantities1(ImpliedCurrencyAndAmount faceAmt, ImpliedCurrencyAndAmount amtsdVal) {
    super();
    this.faceAmt = faceAmt;
    this.amtsdVal = amtsdVal;
  }

  public OriginalAndCurrentQuantities1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // FaceAmt takes slot 0 and AmtsdVal slot 1; each is stored in its field before being
      // returned, so the parser fills the instance the getters expose.
      if ("FaceAmt".equals(localName) && parser.allowChild(0)) return faceAmt = new ImpliedCurrencyAndAmount();
      if ("AmtsdVal".equals(localName) && parser.allowChild(1)) return amtsdVal = new ImpliedCurrencyAndAmount();
    }
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Slot 1, AmtsdVal, is passed as the last mandatory child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FaceAmt", faceAmt);
    ps.printElement(null, "AmtsdVal", amtsdVal);
  }

}
