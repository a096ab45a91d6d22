/*
 * Describes a referred document's type through a code-or-proprietary choice (CdOrPrtry) and an
 * issuer (Issr). CdOrPrtry has no setter and is given only through the constructor or by parsing,
 * while Issr has a setter. Parsing fills both from their elements and checks index 0 on close;
 * printValue writes CdOrPrtry then Issr.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType2 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  private ReferredDocumentType1Choice cdOrPrtry;

  public ReferredDocumentType1Choice getCdOrPrtry()
  {
    return cdOrPrtry;
  }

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
    this.cdOrPrtry = cdOrPrtry;
  }

  public ReferredDocumentType2()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
      {
        return cdOrPrtry = new ReferredDocumentType1Choice();
      }
      if ("Issr".equals(localName) && parser.allowChild(1))
      {
        return issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 0 is the one passed to allowChild for CdOrPrtry, so this close-time check concerns
    // that choice rather than Issr.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
