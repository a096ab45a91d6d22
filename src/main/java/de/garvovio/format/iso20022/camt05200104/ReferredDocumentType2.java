/*
 * Represents a referred document type made of a code-or-proprietary choice and an optional issuer.
 * Parsing creates a ReferredDocumentType1Choice for the CdOrPrtry tag and a Max35Text for Issr,
 * and printValue writes them in that order. Slot 0, the choice, goes to the parser's mandatory
 * check when the element ends.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Referred Document Type.
 */
public class ReferredDocumentType2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Cd Or Prtry.
   */
  private ReferredDocumentType1Choice cdOrPrtry;
  /**
   * There is no setter; the choice is fixed by the one-argument constructor or by parsing.
   */
  public ReferredDocumentType1Choice getCdOrPrtry()
  {
    return cdOrPrtry;
  }
  /**
   * Issr.
   */
  private Max35Text issr;
  public Max35Text getIssr()
  {
    return issr;
  }
  public void setIssr(Max35Text issr)
  {
    this.issr = issr;
  }
  public ReferredDocumentType2(ReferredDocumentType1Choice cdOrPrtry)
  {
    super();
    this.cdOrPrtry = cdOrPrtry;
  }
  public ReferredDocumentType2()
  {
    super();
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
      {
        return cdOrPrtry = new ReferredDocumentType1Choice();
      }
      else if ("Issr".equals(localName) && parser.allowChild(1))
      {
        return issr = new Max35Text();
      }
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Hands slot 0, CdOrPrtry, to the parser's mandatory check when the element closes.
    parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
