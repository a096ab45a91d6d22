/*
 * Pairs a FinancialInstitutionIdentification18 with an optional-typed BranchData3. Callers fill
 * them through the constructor and setter, or createChild fills them during parsing; printValue
 * writes them back in the order FinInstnId, BrnchId.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification6
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private FinancialInstitutionIdentification18 finInstnId;
  private BranchData3 brnchId;

  /**
   * finInstnId has no setter, so only the one-argument constructor or parsing assigns it.
   */
  public FinancialInstitutionIdentification18 getFinInstnId()
  {
    return this.finInstnId;
  }

  public BranchData3 getBrnchId() {
    return this.brnchId;
  }

  public void setBrnchId(BranchData3 brnchId) {
    this.brnchId = brnchId;
  }

  public BranchAndFinancialInstitutionIdentification6(FinancialInstitutionIdentification18 finInstnId)
  {
    this.finInstnId = finInstnId;
  }

  public BranchAndFinancialInstitutionIdentification6()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException
  {
    if (parser.isParentUri(schemaNamespace)) {
      // FinInstnId is checked at index 0 and BrnchId at index 1; a repeated name that passes
      // allowChild replaces the earlier object.
      if (("FinInstnId".equals(elementName)) && (parser.allowChild(0))) {
        this.finInstnId = new FinancialInstitutionIdentification18();
        return this.finInstnId;
      }

      if (("BrnchId".equals(elementName)) && (parser.allowChild(1))) {
        this.brnchId = new BranchData3();
        return this.brnchId;
      }

    }

    return null;
  }

  /**
   * When the element ends, the parser checks index 0, which is the FinInstnId slot that
   * createChild checks with allowChild(0).
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FinInstnId", this.finInstnId);
    ps.printElement(null, "BrnchId", this.brnchId);
  }
}
