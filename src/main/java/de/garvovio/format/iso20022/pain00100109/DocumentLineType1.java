/*
 * Gives the type of a document line as a required CdOrPrtry choice plus an optional Issr. The
 * constructor takes the choice and setIssr adds Issr; createChild fills both while parsing, and
 * printValue writes CdOrPrtry before Issr.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
 #PCDATA  Elements: CdOrPrtry Issr? 
 */
public class DocumentLineType1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private DocumentLineType1Choice CdOrPrtry;

  public DocumentLineType1Choice getCdOrPrtry() {return CdOrPrtry;};

  private Max35Text Issr;

  public Max35Text getIssr() {return Issr;};

  public void setIssr(Max35Text Issr) {
    this.Issr = Issr;
  }

  public DocumentLineType1(DocumentLineType1Choice CdOrPrtry) {
    this.CdOrPrtry = CdOrPrtry;
  }

  public DocumentLineType1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // A repeated child overwrites the stored field, and an unknown name or a foreign namespace
      // returns null.
      if("CdOrPrtry".equals(localName) && parser.allowChild(0)) return CdOrPrtry = new DocumentLineType1Choice();
      if("Issr".equals(localName) && parser.allowChild(1)) return Issr = new Max35Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Issr is passed to printElement even when setIssr was never called.
    ps.printElement(null, "CdOrPrtry", CdOrPrtry);
    ps.printElement(null, "Issr", Issr);
  }
}
