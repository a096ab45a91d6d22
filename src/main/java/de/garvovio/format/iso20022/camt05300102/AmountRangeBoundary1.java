/*
 * Describes one boundary of an amount range as an amount plus a yes/no indicator, at positions 0
 * and 1. Both children are set either by the constructor or by createChild during parsing. Neither
 * has a setter. endElement passes 1, the index of Incl, so both positions fall at or before the
 * checked index.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountRangeBoundary1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private ImpliedCurrencyAndAmount bdryAmt;  // index base: 0
  public ImpliedCurrencyAndAmount getBdryAmt() {
    return bdryAmt;
  }
  private YesNoIndicator incl;  // index base: 1
  public YesNoIndicator getIncl() {
    return incl;
  }

  public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl) {
    this.bdryAmt = bdryAmt;
    this.incl = incl;
  }

  public AmountRangeBoundary1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("BdryAmt".equals(localName) && parser.allowChild(0)) {
        return bdryAmt = new ImpliedCurrencyAndAmount();
      }
      // Incl is parsed into a YesNoIndicator, and printValue writes it right after BdryAmt,
      // keeping the parse order.
      if ("Incl".equals(localName) && parser.allowChild(1)) {
        return incl = new YesNoIndicator();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "BdryAmt", bdryAmt);
    ps.printElement(null, "Incl", incl);
  }
}
