/*
 * Identifies a financial institution: a FinInstnId, set by the one-argument constructor, plus a
 * BrnchId that has a setter. Parsing assigns them through createChild in the order FinInstnId
 * (index 0) then BrnchId (index 1), and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification6 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private FinancialInstitutionIdentification18 finInstnId;

  /**
   * Set of elements used to identify a financial institution.
   */
  public FinancialInstitutionIdentification18 getFinInstnId() {
    return finInstnId;
  }
  
  private BranchData3 brnchId;

  /**
   * Information that locates and identifies a specific branch of a financial institution.
   */
  public BranchData3 getBrnchId() {
    return brnchId;
  }

  /**
   * Information that locates and identifies a specific branch of a financial institution.
   */
  public void setBrnchId(BranchData3 brnchId) {
    this.brnchId = brnchId;
  }

  public BranchAndFinancialInstitutionIdentification6(FinancialInstitutionIdentification18 finInstnId) {
    super();
    this.finInstnId = finInstnId;
  }
  
  public BranchAndFinancialInstitutionIdentification6() {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // FinInstnId is only accepted at index 0 and BrnchId at index 1, so the branch data comes
      // after the institution data.
      if("FinInstnId".equals(localName) && parser.allowChild(0)) return finInstnId = new FinancialInstitutionIdentification18();
      else if("BrnchId".equals(localName) && parser.allowChild(1)) return brnchId = new BranchData3();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is FinInstnId's position, so the check concerns the institution data and not the
    // branch.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Same order as parsing, FinInstnId before BrnchId.
    ps.printElement(null, "FinInstnId", finInstnId);
    ps.printElement(null, "BrnchId", brnchId);
  }
  
}
