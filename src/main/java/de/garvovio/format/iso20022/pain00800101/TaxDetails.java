/*
 * Pairs an optional certificate identifier with an optional tax type. They are created from CertId
 * and TaxTp tags during parsing and printed in that order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class TaxDetails extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text certId;
  public Max35Text getCertId() {
    return certId;
  }
  public void setCertId(Max35Text certId) {
    this.certId = certId;
  }
  private TaxType taxTp;
  public TaxType getTaxTp() {
    return taxTp;
  }
  public void setTaxTp(TaxType taxTp) {
    this.taxTp = taxTp;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // CertId is checked at position 0 and TaxTp at position 1. A matching tag name is not
      // enough: the parser must also accept the position, otherwise null is returned.
      if ("CertId".equals(localName) && parser.allowChild(0)) {
        return certId = new Max35Text();
      } else if ("TaxTp".equals(localName) && parser.allowChild(-1, 1)) {
        return taxTp = new TaxType();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CertId", certId);
    ps.printElement(null, "TaxTp", taxTp);
  }
}
