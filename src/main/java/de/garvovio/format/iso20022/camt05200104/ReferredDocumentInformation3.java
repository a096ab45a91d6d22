/*
 * Holds a referred document's type, number and related date as one XML element. During parsing,
 * createChild builds a child object for each recognised tag and stores it in the matching field.
 * printValue writes the three fields back out in that same order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Referred Document Information.
 */
public class ReferredDocumentInformation3 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Tp.
   */
  private ReferredDocumentType2 tp;
  public ReferredDocumentType2 getTp()
  {
    return tp;
  }
  public void setTp(ReferredDocumentType2 tp)
  {
    this.tp = tp;
  }
  /**
   * Nb.
   */
  private Max35Text nb;
  public Max35Text getNb()
  {
    return nb;
  }
  public void setNb(Max35Text nb)
  {
    this.nb = nb;
  }
  /**
   * Rltd Dt.
   */
  private ISODate rltdDt;
  public ISODate getRltdDt()
  {
    return rltdDt;
  }
  public void setRltdDt(ISODate rltdDt)
  {
    this.rltdDt = rltdDt;
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // Only tags in a namespace the parser accepts as the parent's are handled here; any other tag
    // gets null and no child object.
    if (parser.isParentUri(uri))
    {
      // The slot index passed to allowChild rises 0, 1, 2 across Tp, Nb and RltdDt, the same order
      // printValue writes them.
      if ("Tp".equals(localName) && parser.allowChild(0))
      {
        return tp = new ReferredDocumentType2();
      }
      else if ("Nb".equals(localName) && parser.allowChild(-1, 1))
      {
        return nb = new Max35Text();
      }
      else if ("RltdDt".equals(localName) && parser.allowChild(-1, 2))
      {
        return rltdDt = new ISODate();
      }
    }
    return null;
  }
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
  }
}
