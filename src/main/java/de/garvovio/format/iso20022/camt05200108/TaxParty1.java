/*
 * Holds a tax party with up to three text children. createChild turns TaxId, RegnId and TaxTp into
 * Max35Text objects kept in fields, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text taxId;
  private Max35Text regnId;
  private Max35Text taxTp;

  public Max35Text getTaxId() {
    return taxId;
  }

  public void setTaxId(Max35Text taxId) {
    this.taxId = taxId;
  }

  public Max35Text getRegnId() {
    return regnId;
  }

  public void setRegnId(Max35Text regnId) {
    this.regnId = regnId;
  }

  public Max35Text getTaxTp() {
    return taxTp;
  }

  public void setTaxTp(Max35Text taxTp) {
    this.taxTp = taxTp;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // TaxId is position 0 and uses allowChild(0); RegnId and TaxTp pass -1 with positions 1 and
      // 2, matching printValue. A repeated match replaces the stored object.
      if ("TaxId".equals(localName) && parser.allowChild(0)) {
        return taxId = new Max35Text();
      } else if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
        return regnId = new Max35Text();
      } else if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
        return taxTp = new Max35Text();
      }
    }
    // Returned for any other name or namespace, or when the parser refuses the child.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "TaxId", taxId);
    ps.printElement(null, "RegnId", regnId);
    ps.printElement(null, "TaxTp", taxTp);
  }

}
