/*
 * Describes a referred document by type, number and related date, plus any number of line-detail
 * entries. createChild builds each child as its tag arrives and gives the parser that child's
 * position. printValue writes the children back as Tp, Nb, RltdDt and then every LineDtls.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation7 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ReferredDocumentType4 tp;
  private Max35Text nb;
  private ISODate rltdDt;

  
  public ReferredDocumentType4 getTp()
  {
    return tp;
  }

  public void setTp(ReferredDocumentType4 aTp)
  {
    tp = aTp;
  }

  public Max35Text getNb()
  {
    return nb;
  }

  public void setNb(Max35Text aNb)
  {
    nb = aNb;
  }

  public ISODate getRltdDt()
  {
    return rltdDt;
  }
  
  public void setRltdDt(ISODate aRltdDt)
  {
    rltdDt = aRltdDt;
  }

  /**
   * The getter returns this live list; it starts empty and gains one entry for each LineDtls
   * element parsed, in document order.
   */
  private List<DocumentLineInformation1> lineDtlss=new ArrayList<DocumentLineInformation1>(0);

  public List<DocumentLineInformation1> getLineDtlss()
  {
    return lineDtlss;
  }

  @Override
  protected EbicsElement  createChild(ElementParser aParser, String uri, String localName, String name) throws SAXException
  {
    if(aParser.isParentUri(uri))
    {
      if("Tp".equals(localName)&&aParser.allowChild(0))
      {
        tp=new ReferredDocumentType4();
        return tp;
      }      
      if("Nb".equals(localName)&&aParser.allowChild(-1,1))
      {
        nb=new Max35Text();
        return nb;
      }      
      if("RltdDt".equals(localName)&&aParser.allowChild(-1,2))
      {
        rltdDt=new ISODate();
        return rltdDt;
      }
      // Position 3 follows Tp at 0, Nb at 1 and RltdDt at 2; only this branch uses allowOrIsChild,
      // matching the list field that holds repeated LineDtls.
      if("LineDtls".equals(localName)&&aParser.allowOrIsChild(-1,3))
      {
        DocumentLineInformation1 toReturn=new DocumentLineInformation1();
        lineDtlss.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  @Override
  protected void printValue(EbicsPrintStream aPs)
  {
    aPs.printElement(null, "Tp", tp);
    aPs.printElement(null, "Nb", nb);
    aPs.printElement(null, "RltdDt", rltdDt);
    aPs.printElements(null, "LineDtls", lineDtlss);
  }

  

}
