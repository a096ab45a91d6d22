/*
 * Holds the identification of a financial institution as up to six optional XML children, each in
 * its own field with a getter and setter. During parsing, createChild maps each recognised tag in
 * the parent's namespace to a new typed child, stores it in the matching field and returns it for
 * the parser to fill; printValue writes the fields back in the same fixed order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private BICFIDec2014Identifier bICFI;
  private ClearingSystemMemberIdentification2 clrSysMmbId;
  private LEIIdentifier lEI;
  private Max140Text nm;
  private PostalAddress24 pstlAdr;
  private GenericFinancialIdentification1 othr;

  public BICFIDec2014Identifier getBICFI()
  {
    return bICFI;
  }

  public void setBICFI(BICFIDec2014Identifier value)
  {
    bICFI = value;
  }

  public ClearingSystemMemberIdentification2 getClrSysMmbId()
  {
    return clrSysMmbId;
  }

  public void setClrSysMmbId(ClearingSystemMemberIdentification2 value)
  {
    clrSysMmbId = value;
  }

  public LEIIdentifier getLEI()
  {
    return lEI;
  }

  public void setLEI(LEIIdentifier value)
  {
    lEI = value;
  }

  public Max140Text getNm()
  {
    return nm;
  }

  public void setNm(Max140Text value)
  {
    nm = value;
  }

  public PostalAddress24 getPstlAdr()
  {
    return pstlAdr;
  }

  public void setPstlAdr(PostalAddress24 value)
  {
    pstlAdr = value;
  }

  public GenericFinancialIdentification1 getOthr()
  {
    return othr;
  }

  public void setOthr(GenericFinancialIdentification1 value)
  {
    othr = value;
  }

  @Override()
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // BICFI passes only position 0, while the other children pass -1 and their positions 1 to 5,
      // which follow the order printValue writes them in.
      if ("BICFI".equals(localName) && parser.allowChild(0))
        return (bICFI = new BICFIDec2014Identifier());
      else if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
        return (clrSysMmbId = new ClearingSystemMemberIdentification2());
      else if ("LEI".equals(localName) && parser.allowChild(-1, 2))
        return (lEI = new LEIIdentifier());
      else if ("Nm".equals(localName) && parser.allowChild(-1, 3))
        return (nm = new Max140Text());
      else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 4))
        return (pstlAdr = new PostalAddress24());
      else if ("Othr".equals(localName) && parser.allowChild(-1, 5))
        return (othr = new GenericFinancialIdentification1());
    }
    // Tags outside these six names or outside the parent's namespace get null, so no field is set
    // for them.
    return null;
  }

  @Override()
  protected void printValue(EbicsPrintStream ps)
  {
    // Every child is passed with a null first argument, in the order createChild numbers them, 0
    // to 5.
    ps.printElement(null, "BICFI", bICFI);
    ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
    ps.printElement(null, "LEI", lEI);
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "Othr", othr);
  }
}
