/*
 * Types a balance with a required code-or-proprietary choice at position 0 and an optional
 * sub-type at position 1. createChild fills these while parsing. The constructor takes only the
 * required part, and the sub-type can be set later. endElement checks index 0, the position of
 * CdOrPrtry.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceType12 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private BalanceType5Choice cdOrPrtry;  // index base: 0
  public BalanceType5Choice getCdOrPrtry() {
    return cdOrPrtry;
  }
  private BalanceSubType1Choice subTp;  // index base: 1
  public BalanceSubType1Choice getSubTp() {
    return subTp;
  }
  public void setSubTp(BalanceSubType1Choice element) {
    subTp = element;
  }

  public BalanceType12(BalanceType5Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  public BalanceType12() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // CdOrPrtry becomes a BalanceType5Choice, which in turn creates its holder once it sees a Cd
      // or Prtry element.
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        return cdOrPrtry = new BalanceType5Choice();
      }
      if ("SubTp".equals(localName) && parser.allowChild(1)) {
        return subTp = new BalanceSubType1Choice();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Only CdOrPrtry is covered, because SubTp at index 1 lies past the checked index and stays
    // optional.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "SubTp", subTp);
  }
}
