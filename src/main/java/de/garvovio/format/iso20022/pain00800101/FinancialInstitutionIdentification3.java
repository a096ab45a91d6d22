/*
 * Holds a financial-institution identification with five children. Only the no-argument
 * constructor exists, so all of them start null. createChild builds a child for each recognised
 * tag in the parent's namespace, and printValue writes them back in index order from BIC at 0 to
 * PrtryId at 4. There is no endElement override, so this class asks the parser for no
 * mandatory-child check.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private BICIdentifier bIC;

  public BICIdentifier getBIC() {
    return bIC;
  }

  public void setBIC(BICIdentifier bIC) {
    this.bIC = bIC;
  }

  private ClearingSystemMemberIdentification3Choice clrSysMmbId;

  public ClearingSystemMemberIdentification3Choice getClrSysMmbId() {
    return clrSysMmbId;
  }

  public void setClrSysMmbId(ClearingSystemMemberIdentification3Choice clrSysMmbId) {
    this.clrSysMmbId = clrSysMmbId;
  }

  private Max70Text nm;

  public Max70Text getNm() {
    return nm;
  }

  public void setNm(Max70Text nm) {
    this.nm = nm;
  }

  private PostalAddress1 pstlAdr;

  public PostalAddress1 getPstlAdr() {
    return pstlAdr;
  }

  public void setPstlAdr(PostalAddress1 pstlAdr) {
    this.pstlAdr = pstlAdr;
  }

  private GenericIdentification3 prtryId;

  public GenericIdentification3 getPrtryId() {
    return prtryId;
  }

  public void setPrtryId(GenericIdentification3 prtryId) {
    this.prtryId = prtryId;
  }

  public FinancialInstitutionIdentification3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String ns, String tag, String prefix) throws SAXException {
    if(parser.isParentUri(ns)) {
      if("BIC".equals(tag) && parser.allowChild(0)) {
        bIC = new BICIdentifier();
        return bIC;
      }
      // These checks pass -1 as the first argument, where DirectDebitTransactionInformation1
      // passes the index of a preceding child its constructor requires; no child here is taken by
      // a constructor.
      if("ClrSysMmbId".equals(tag) && parser.allowChild(-1, 1)) {
        clrSysMmbId = new ClearingSystemMemberIdentification3Choice();
        return clrSysMmbId;
      }
      if("Nm".equals(tag) && parser.allowChild(-1, 2)) {
        nm = new Max70Text();
        return nm;
      }
      if("PstlAdr".equals(tag) && parser.allowChild(-1, 3)) {
        pstlAdr = new PostalAddress1();
        return pstlAdr;
      }
      if("PrtryId".equals(tag) && parser.allowChild(-1, 4)) {
        prtryId = new GenericIdentification3();
        return prtryId;
      }
    }
    // Tags from another namespace, and tags not matched above, yield null.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BIC", bIC);
    ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "PrtryId", prtryId);
  }
}
