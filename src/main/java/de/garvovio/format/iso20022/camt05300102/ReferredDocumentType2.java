/*
 * Maps a document type element built from a code-or-proprietary choice CdOrPrtry, which is given
 * to the constructor, and an issuer text Issr, which is set by setter. createChild fills them from
 * parsed tags, and printValue writes CdOrPrtry then Issr.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ReferredDocumentType1Choice cdOrPrtry;
  private Max35Text issr;

  public ReferredDocumentType1Choice getCdOrPrtry() {
    return this.cdOrPrtry;
  }

  public Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public ReferredDocumentType2(ReferredDocumentType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  public ReferredDocumentType2() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("CdOrPrtry".equals(localName)) {
      if (parser.allowChild(0)) {
        // The new ReferredDocumentType1Choice then receives the Cd or Prtry tag nested inside
        // CdOrPrtry.
        this.cdOrPrtry = new ReferredDocumentType1Choice();
        return this.cdOrPrtry;
      }
    } else if ("Issr".equals(localName)) {
      if (parser.allowChild(1)) {
        this.issr = new Max35Text();
        return this.issr;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 0, the position createChild gives CdOrPrtry, rather than Issr's position 1.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
    // Issr comes second, matching its parse position 1.
    ps.printElement(null, "Issr", this.issr);
  }
}
