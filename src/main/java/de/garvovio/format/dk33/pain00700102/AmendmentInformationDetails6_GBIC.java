/*
 * Holds up to four optional items: OrgnlMndtId, OrgnlCdtrSchmeId, OrgnlDbtrAcct and OrgnlDbtrAgt.
 * Each has a plain getter and setter. While parsing, createChild maps each element name to its
 * field at a fixed position from 0 to 3, and printValue writes the fields in that same order.
 * There is no endElement override, so closing this element runs no mandatory check.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.AmendmentInformationDetails6">
public class AmendmentInformationDetails6_GBIC extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="OrgnlMndtId" type="Max35Text" minOccurs="0"/>
  private Max35Text orgnlMndtId;

  public Max35Text getOrgnlMndtId() {
    return orgnlMndtId;
  }

  public void setOrgnlMndtId(Max35Text value) {
    orgnlMndtId = value;
  }
  //   </element>

  //   <element name="OrgnlCdtrSchmeId" type="GBIC.PartyIdentification32_3" minOccurs="0"/>
  private PartyIdentification32_GBIC_3 orgnlCdtrSchmeId;

  public PartyIdentification32_GBIC_3 getOrgnlCdtrSchmeId() {
    return orgnlCdtrSchmeId;
  }

  public void setOrgnlCdtrSchmeId(PartyIdentification32_GBIC_3 value) {
    orgnlCdtrSchmeId = value;
  }
  //   </element>

  //   <element name="OrgnlDbtrAcct" type="GBIC.CashAccount16" minOccurs="0"/>
  private CashAccount16_GBIC orgnlDbtrAcct;

  public CashAccount16_GBIC getOrgnlDbtrAcct() {
    return orgnlDbtrAcct;
  }

  public void setOrgnlDbtrAcct(CashAccount16_GBIC value) {
    orgnlDbtrAcct = value;
  }
  //   </element>

  //   <element name="OrgnlDbtrAgt" type="GBIC.BranchAndFinancialInstitutionIdentification4" minOccurs="0"/>
  private BranchAndFinancialInstitutionIdentification4_GBIC orgnlDbtrAgt;

  public BranchAndFinancialInstitutionIdentification4_GBIC getOrgnlDbtrAgt() {
    return orgnlDbtrAgt;
  }

  public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification4_GBIC value) {
    orgnlDbtrAgt = value;
  }
  //   </element>

  // Constructor taking no argument.
  public AmendmentInformationDetails6_GBIC() {
  }

  /**
   * Each branch creates an empty child, stores it in its field and returns it for filling. An
   * unknown name or a foreign namespace yields null. The first field passes only position 0 to
   * allowChild; the other three pass -1 together with positions 1, 2 and 3.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
        return orgnlMndtId = new Max35Text();
      }
      if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
        return orgnlCdtrSchmeId = new PartyIdentification32_GBIC_3();
      }
      if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
        return orgnlDbtrAcct = new CashAccount16_GBIC();
      }
      if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3)) {
        return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification4_GBIC();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The output order must match the positions used in createChild: OrgnlMndtId,
    // OrgnlCdtrSchmeId, OrgnlDbtrAcct, then OrgnlDbtrAgt.
    ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
    ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
    ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
    ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
  }
  //  </complexType>
}
