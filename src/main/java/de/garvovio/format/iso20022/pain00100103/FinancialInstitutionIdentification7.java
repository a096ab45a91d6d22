/*
 * Identifies a financial institution through up to five parts: a BIC, a clearing-system member id,
 * a name, a postal address and an other identifier. Every part has a setter and can also be
 * created by the parser. printValue writes them in the fixed order BIC, ClrSysMmbId, Nm, PstlAdr,
 * Othr. There is no endElement override, so no closing check runs at this level.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO20022 Element "FinancialInstitutionIdentification7"
 */
public class FinancialInstitutionIdentification7
    extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private BICIdentifier bIC;
  private ClearingSystemMemberIdentification2 clrSysMmbId;
  private Max140Text nm;
  private PostalAddress6 pstlAdr;
  private GenericFinancialIdentification1 othr;

  public BICIdentifier getBIC()
  {
    return bIC;
  }

  public void setBIC(BICIdentifier bIC)
  {
    this.bIC = bIC;
  }

  public ClearingSystemMemberIdentification2 getClrSysMmbId()
  {
    return clrSysMmbId;
  }

  public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId)
  {
    this.clrSysMmbId = clrSysMmbId;
  }

  public Max140Text getNm()
  {
    return nm;
  }

  public void setNm(Max140Text nm)
  {
    this.nm = nm;
  }

  public PostalAddress6 getPstlAdr()
  {
    return pstlAdr;
  }

  public void setPstlAdr(PostalAddress6 pstlAdr)
  {
    this.pstlAdr = pstlAdr;
  }

  public GenericFinancialIdentification1 getOthr()
  {
    return othr;
  }

  public void setOthr(GenericFinancialIdentification1 othr)
  {
    this.othr = othr;
  }

  public FinancialInstitutionIdentification7()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
      throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      // Only BIC is tested with the single argument 0. The other four pass -1 plus 1 to 4 in
      // declaration order, and a tag whose test fails, or any unknown name, yields null.
      if("BIC".equals(localName) && parser.allowChild(0))
      {
        return bIC = new BICIdentifier();
      }
      else if("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
      {
        return clrSysMmbId = new ClearingSystemMemberIdentification2();
      }
      else if("Nm".equals(localName) && parser.allowChild(-1, 2))
      {
        return nm = new Max140Text();
      }
      else if("PstlAdr".equals(localName) && parser.allowChild(-1, 3))
      {
        return pstlAdr = new PostalAddress6();
      }
      else if("Othr".equals(localName) && parser.allowChild(-1, 4))
      {
        return othr = new GenericFinancialIdentification1();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The order of these calls fixes the order of the child tags in the output, and it matches the
    // order in which createChild checks them.
    ps.printElement(null, "BIC", bIC);
    ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "Othr", othr);
  }

}
