/*
 * Gives the type of a document line as a coded-or-proprietary choice plus an optional issuer. The
 * constructor requires the choice, and the issuer is set through setIssr. Parsing assigns
 * CdOrPrtry at slot 0 and Issr at slot 1, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Specifies the type of the document line, in a coded form or a proprietary form.
     */
  private DocumentLineType1Choice cdOrPrtry;

  public DocumentLineType1Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  /**
  * Issuer of the document line type
     */
  private Max35Text issr;

  public Max35Text getIssr() {
    return issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
    super();
    this.cdOrPrtry = cdOrPrtry;
  }

  public DocumentLineType1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // The DocumentLineType1Choice created here is empty, and its content is filled by that
      // type's own createChild.
      if ("CdOrPrtry".equals(name) && parser.allowChild(0)) {
        return cdOrPrtry = new DocumentLineType1Choice();
      }

      if ("Issr".equals(name) && parser.allowChild(1)) {
        return issr = new Max35Text();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the slot of CdOrPrtry, the value the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }

}
