/*
 * Holds a required code-or-proprietary choice and an optional issuer text, shaped like
 * CreditorReferenceType2 but using DocumentLineType1Choice as the choice. Parsing stores CdOrPrtry
 * at position 0 and Issr at position 1, endElement checks mandatory content at position 0, and
 * printValue writes both in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private DocumentLineType1Choice cdOrPrtry;

  private Max35Text issr;

  public DocumentLineType1Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  public Max35Text getIssr() {
    return issr;
  }

  public void setIssr(Max35Text issr) { this.issr = issr; }

  /**
   * Takes only the required choice; the issuer is added afterwards through setIssr.
   */
  public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }
  
  public DocumentLineType1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "CdOrPrtry".equals(localName) && parser.allowChild(0) )
        return cdOrPrtry = new DocumentLineType1Choice();
      if( "Issr".equals(localName) && parser.allowChild(1) )
        return issr = new Max35Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 0 is CdOrPrtry, the field the constructor takes.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
