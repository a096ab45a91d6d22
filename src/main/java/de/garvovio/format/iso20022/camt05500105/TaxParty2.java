/*
 * Same shape as TaxParty1, with a fourth child, Authstn, at position 3 holding a
 * TaxAuthorisation1. createChild creates, stores and returns each child after a namespace check
 * and a position check. printValue writes the four children in the same order. Positions and print
 * order have to move together when a field is added or reordered.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text taxId;
  private Max35Text regnId;
  private Max35Text taxTp;
  private TaxAuthorisation1 authstn;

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

  /**
   * @return the authstn
   */
  public TaxAuthorisation1 getAuthstn() {
    return this.authstn;
  }

  /**
   * @param authstn the authstn to set
   */
  public void setAuthstn(TaxAuthorisation1 authstn) {
    this.authstn = authstn;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Only TaxId uses the one-argument check, at 0. The later children pass -1 and positions 1
      // to 3.
      if ("TaxId".equals(localName) && parser.allowChild(0)) {
        return this.taxId = new Max35Text();
      } else if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) {
        return this.regnId = new Max35Text();
      } else if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) {
        return this.taxTp = new Max35Text();
      } else if ("Authstn".equals(localName) && parser.allowChild(-1, 3)) {
        // Unlike the other three children, this one is a structured type rather than text. The
        // instance returned here is the one the field keeps.
        return this.authstn = new TaxAuthorisation1();
      }
    }
    // Anything not matched above returns null, including a known name that fails its position
    // check.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "TaxId", this.taxId);
    ps.printElement(null, "RegnId", this.regnId);
    ps.printElement(null, "TaxTp", this.taxTp);
    ps.printElement(null, "Authstn", this.authstn);
  }

}
