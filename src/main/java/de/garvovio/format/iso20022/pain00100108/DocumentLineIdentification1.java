/*
 * Identifies a document line by an optional type, number and related date. All three fields have
 * setters, and only the implicit no-argument constructor exists. Parsing fills a field for each
 * tag, and printing writes Tp, Nb and RltdDt in that order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineIdentification1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public DocumentLineType1 getTp()
  {
    return tp;
  }

  public void setTp(DocumentLineType1 tp)
  {
    this.tp = tp;
  }

  private DocumentLineType1 tp;

  public Max35Text getNb()
  {
    return nb;
  }

  public void setNb(Max35Text nb)
  {
    this.nb = nb;
  }

  private Max35Text nb;

  /**
   * @return Can return null. Date is stored as a String, e.g. format '2016-07-15'
   */
  public ISODate getRltdDt()
  {
    return rltdDt;
  }

  public void setRltdDt(ISODate rltdDt)
  {
    this.rltdDt = rltdDt;
  }

  private ISODate rltdDt;

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Tp".equals(localName) && parser.allowChild(0))
      {
        return tp = new DocumentLineType1();
      }
      // Nb and RltdDt pass -1 as well as their own indexes 1 and 2, while Tp passes only 0.
      if ("Nb".equals(localName) && parser.allowChild(-1, 1))
      {
        return nb = new Max35Text();
      }
      if ("RltdDt".equals(localName) && parser.allowChild(-1, 2))
      {
        return rltdDt = new ISODate();
      }
    }
    return null;
  }

  /**
   * Unlike its sibling classes, this class has no endElement override, so the inherited behaviour
   * runs at the closing tag.
   */
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
  }
}
