/*
 * Describes a document line type. It has a required code-or-proprietary choice given to the
 * constructor and an optional issuer text with its own setter. Parsing fills cdOrPrtry or issr for
 * each tag, and printing writes CdOrPrtry before Issr.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public DocumentLineType1Choice getCdOrPrtry()
  {
    return cdOrPrtry;
  }

  private DocumentLineType1Choice cdOrPrtry;

  /**
   * @return Can return null. 
   * Entity that assigns the identification, on behalf of an organisation or individual.
   */
  public Max35Text getIssr()
  {
    return issr;
  }

  public void setIssr(Max35Text issr)
  {
    this.issr = issr;
  }

  private Max35Text issr;

  /**
   * The issuer stays null until setIssr is called.
   */
  public DocumentLineType1(DocumentLineType1Choice cdOrPrtry)
  {
    this.cdOrPrtry = cdOrPrtry;
  }

  public DocumentLineType1()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
      {
        return cdOrPrtry = new DocumentLineType1Choice();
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
    // 0 is the index of CdOrPrtry in createChild, the only required child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
