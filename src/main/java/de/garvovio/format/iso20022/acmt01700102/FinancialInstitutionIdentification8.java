/*
 * Holds a financial institution identification with five optional parts: a BICFI, a clearing
 * system member id, a name, a postal address and an other identification. While parsing,
 * createChild builds the child object for each recognised element, stores it in the matching field
 * and returns it so the parser can fill it. printValue writes the five fields back in one fixed
 * order, the same order the index numbers passed to allowChild follow.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private BICFIIdentifier bICFI;

  public BICFIIdentifier getBICFI() {
    return this.bICFI;
  }

  public void setBICFI(BICFIIdentifier bICFI) {
    this.bICFI = bICFI;
  }

  private ClearingSystemMemberIdentification2 clrSysMmbId;

  public ClearingSystemMemberIdentification2 getClrSysMmbId() {
    return this.clrSysMmbId;
  }

  public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
    this.clrSysMmbId = clrSysMmbId;
  }

  private Max140Text nm;

  public Max140Text getNm() {
    return this.nm;
  }

  public void setNm(Max140Text nm) {
    this.nm = nm;
  }

  private PostalAddress6 pstlAdr;

  public PostalAddress6 getPstlAdr() {
    return this.pstlAdr;
  }

  public void setPstlAdr(PostalAddress6 pstlAdr) {
    this.pstlAdr = pstlAdr;
  }

  private GenericFinancialIdentification1 othr;

  public GenericFinancialIdentification1 getOthr() {
    return this.othr;
  }

  public void setOthr(GenericFinancialIdentification1 othr) {
    this.othr = othr;
  }

  /**
   * Only elements in the parent's namespace are considered. BICFI asks allowChild(0), and the
   * other four pass -1 with their index 1 to 4. An unknown name, another namespace or a refused
   * child returns null and leaves every field unchanged.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("BICFI".equals(localName) && parser.allowChild(0)) {
        return this.bICFI = new BICFIIdentifier();
      } else if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) {
        return this.clrSysMmbId = new ClearingSystemMemberIdentification2();
      } else if ("Nm".equals(localName) && parser.allowChild(-1, 2)) {
        return this.nm = new Max140Text();
      } else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
        return this.pstlAdr = new PostalAddress6();
      } else if ("Othr".equals(localName) && parser.allowChild(-1, 4)) {
        return this.othr = new GenericFinancialIdentification1();
      }
    }
    return null;
  }

  /**
   * Each part is written with a null prefix in this order. Reordering the calls changes the order
   * of the output elements.
   */
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BICFI", this.bICFI);
    ps.printElement(null, "ClrSysMmbId", this.clrSysMmbId);
    ps.printElement(null, "Nm", this.nm);
    ps.printElement(null, "PstlAdr", this.pstlAdr);
    ps.printElement(null, "Othr", this.othr);
  }
}
