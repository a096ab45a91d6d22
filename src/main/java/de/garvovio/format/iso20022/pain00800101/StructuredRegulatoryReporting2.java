/*
 * Holds a regulatory reporting entry with three optional children: a short code, an amount with
 * currency and a text. Each is parsed into its own field and printed back in that fixed order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class StructuredRegulatoryReporting2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max3Text cd;
  public Max3Text getCd() {
    return cd;
  }
  public void setCd(Max3Text cd) {
    this.cd = cd;
  }
  private CurrencyAndAmount amt;
  public CurrencyAndAmount getAmt() {
    return amt;
  }
  public void setAmt(CurrencyAndAmount amt) {
    this.amt = amt;
  }
  private Max35Text inf;
  public Max35Text getInf() {
    return inf;
  }
  public void setInf(Max35Text inf) {
    this.inf = inf;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // The first child is checked with allowChild(0) and later ones with allowChild(-1, n), where
      // n rises 1, 2 in step with the order printValue writes them. A tag the parser does not
      // accept at that position yields null even if its name matches.
      if ("Cd".equals(localName) && parser.allowChild(0)) {
        return cd = new Max3Text();
      } else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
        return amt = new CurrencyAndAmount();
      } else if ("Inf".equals(localName) && parser.allowChild(-1, 2)) {
        return inf = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "Inf", inf);
  }
}
