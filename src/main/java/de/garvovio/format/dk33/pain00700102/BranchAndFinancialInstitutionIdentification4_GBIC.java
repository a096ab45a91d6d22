/*
 * Wraps one FinancialInstitutionIdentification7_GBIC child named "FinInstnId". createChild stores
 * the child while parsing, endElement runs the mandatory check on slot 0, and printValue writes
 * the child back under the same name. This is the same flow as the class above, but with the _GBIC
 * child type.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.BranchAndFinancialInstitutionIdentification4">
public class BranchAndFinancialInstitutionIdentification4_GBIC extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="FinInstnId" type="GBIC.FinancialInstitutionIdentification7"/>
  private FinancialInstitutionIdentification7_GBIC finInstnId;

  public FinancialInstitutionIdentification7_GBIC getFinInstnId() {
    return finInstnId;
  }
  //   </element>

  public BranchAndFinancialInstitutionIdentification4_GBIC(FinancialInstitutionIdentification7_GBIC finInstnId) {
    // Supplies the child for building; the no-argument constructor leaves finInstnId null until
    // parsing.
    this.finInstnId = finInstnId;
  }

  // Constructor taking no argument, typically used for parsing.
  public BranchAndFinancialInstitutionIdentification4_GBIC() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // A FinInstnId in the parent namespace, admitted at slot 0, creates, stores and returns an
    // empty FinancialInstitutionIdentification7_GBIC. Anything else returns null.
    if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0)) {
      return finInstnId = new FinancialInstitutionIdentification7_GBIC();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Runs the parser's mandatory check on slot 0, the only position, where FinInstnId lives.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FinInstnId", finInstnId);
  }
  //  </complexType>
}
