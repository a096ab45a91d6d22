/*
 * Holds a reference to a document as three children: type (Tp), number (Nb) and related date
 * (RltdDt). Each can be set directly or filled while parsing. createChild assigns the matching
 * field and returns it to the parser, and printValue writes them back in the same Tp, Nb, RltdDt
 * order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation3 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  private ReferredDocumentType2 tp;

  public ReferredDocumentType2 getTp()
  {
    return tp;
  }

  public void setTp(ReferredDocumentType2 tp)
  {
    this.tp = tp;
  }

  private Max35Text nb;

  public Max35Text getNb()
  {
    return nb;
  }

  public void setNb(Max35Text nb)
  {
    this.nb = nb;
  }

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
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Tp".equals(localName) && parser.allowChild(0))
      {
        return tp = new ReferredDocumentType2();
      }
      // Tp uses allowChild(0), while the later children use allowChild(-1, n), where n follows
      // their print order. A new child needs the next index to keep the two in step.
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

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
  }
}
