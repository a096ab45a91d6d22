/*
 * Maps a rate element made of a type choice Tp and a validity range VldtyRg. Tp is given to the
 * constructor, while VldtyRg may be added through its setter; createChild fills either from parsed
 * tags, and printValue writes Tp then VldtyRg.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private RateType4Choice tp;
  private CurrencyAndAmountRange2 vldtyRg;

  public RateType4Choice getTp() {
    return this.tp;
  }

  public CurrencyAndAmountRange2 getVldtyRg() {
    return this.vldtyRg;
  }

  public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) {
    this.vldtyRg = vldtyRg;
  }

  public Rate3(RateType4Choice tp) {
    this.tp = tp;
  }

  public Rate3() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      if (parser.allowChild(0)) {
        // Tp is built as an empty RateType4Choice, which then takes the Pctg or Othr tag nested
        // inside it.
        this.tp = new RateType4Choice();
        return this.tp;
      }
    } else if ("VldtyRg".equals(localName)) {
      if (parser.allowChild(1)) {
        this.vldtyRg = new CurrencyAndAmountRange2();
        return this.vldtyRg;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 0, the position createChild gives Tp, whereas ProprietaryParty2 passes 1, the
    // position of its second child Pty.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "VldtyRg", this.vldtyRg);
  }
}
