/*
 * Holds the identifying parts of a financial institution (BICFI, clearing system member id, name,
 * postal address and another identifier) as five independent fields with getters and setters.
 * Parsing fills a field when createChild sees the matching tag in the parent's namespace and the
 * parser accepts it. A repeated tag replaces the earlier value of that field. printValue writes
 * the fields back in the same fixed order that createChild tests them.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** BIC */
  private BICFIIdentifier bICFI;
  public BICFIIdentifier getBICFI() { return bICFI; }
  public void setBICFI(BICFIIdentifier bICFI) { this.bICFI = bICFI; }
  
  private ClearingSystemMemberIdentification2 clrSysMmbId;
  public ClearingSystemMemberIdentification2 getClrSysMmbId() { return clrSysMmbId; }
  public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) { this.clrSysMmbId = clrSysMmbId; }
  
  /** Bankname */
  private Max140Text nm;
  public Max140Text getNm() { return nm; }
  public void setNm(Max140Text nm) { this.nm = nm; }
  
  /** Adresse der Bank */
  private PostalAddress6 pstlAdr;
  public PostalAddress6 getPstlAdr() { return pstlAdr; }
  public void setPstlAdr(PostalAddress6 pstlAdr) { this.pstlAdr = pstlAdr; }
  
  private GenericFinancialIdentification1 othr;
  public GenericFinancialIdentification1 getOthr() { return othr; }
  public void setOthr(GenericFinancialIdentification1 othr) { this.othr = othr; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    // Tags outside the parent's namespace, unknown local names and tags the parser rejects all
    // fall through to null. BICFI passes only index 0 to allowChild, while the later four pass -1
    // together with their own index, 1 to 4.
    if (parser.isParentUri(uri)) {
      
      if ("BICFI".equals(localName)) {
        if (parser.allowChild(0)) {
          return bICFI = new BICFIIdentifier();
        }
      }
      
      if ("ClrSysMmbId".equals(localName)) {
        if (parser.allowChild(-1, 1)) {
          return clrSysMmbId = new ClearingSystemMemberIdentification2();
        }
      }
      
      if ("Nm".equals(localName)) {
        if (parser.allowChild(-1, 2)) {
          return nm = new Max140Text();
        }
      }
      
      if ("PstlAdr".equals(localName)) {
        if (parser.allowChild(-1, 3)) {
          return pstlAdr = new PostalAddress6();
        }
      }
      
      if ("Othr".equals(localName)) {
        if (parser.allowChild(-1, 4)) {
          return othr = new GenericFinancialIdentification1();
        }
      }
      
    }
    return null;
  }
  
  /**
   * The output order mirrors the order of the tags in createChild, and every child is written with
   * a null first argument.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BICFI", bICFI);
    ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "Othr", othr);
  }
  
}
