/*
 * Holds three text values of a tax party and maps them to and from the TaxId, RegnId and TaxTp
 * child elements. createChild accepts each child only in the parent namespace and after the
 * parser's position check at 0, 1 or 2. It then stores a new Max35Text in the matching field and
 * returns it to be filled. printValue writes the three values back in that same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text taxId;
  private Max35Text regnId;
  private Max35Text taxTp;

  /**
   * @return the taxId
   */
  public Max35Text getTaxId() {
    return this.taxId;
  }

  /**
   * @param taxId the taxId to set
   */
  public void setTaxId(Max35Text taxId) {
    this.taxId = taxId;
  }

  /**
   * @return the regnId
   */
  public Max35Text getRegnId() {
    return this.regnId;
  }

  /**
   * @param regnId the regnId to set
   */
  public void setRegnId(Max35Text regnId) {
    this.regnId = regnId;
  }

  /**
   * @return the taxTp
   */
  public Max35Text getTaxTp() {
    return this.taxTp;
  }

  /**
   * @param taxTp the taxTp to set
   */
  public void setTaxTp(Max35Text taxTp) {
    this.taxTp = taxTp;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // TaxId takes the one-argument check at position 0. RegnId and TaxTp pass -1 with their
      // positions, which match the print order.
      if ("TaxId".equals(localName) && parser.allowChild(0)) {
        return this.taxId = new Max35Text();
      } else if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
        return this.regnId = new Max35Text();
      } else if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
        return this.taxTp = new Max35Text();
      }
    }
    // A name not listed above, another namespace or a failed check produces null.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "TaxId", this.taxId);
    ps.printElement(null, "RegnId", this.regnId);
    ps.printElement(null, "TaxTp", this.taxTp);
  }

}
