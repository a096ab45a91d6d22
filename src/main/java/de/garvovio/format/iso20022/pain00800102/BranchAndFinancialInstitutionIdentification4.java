/*
 * Wraps a single mandatory FinInstnId child: parsing creates it in createChild, endElement checks
 * it when the element closes, and printValue writes it back under the same tag.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//  <complexType name="BranchAndFinancialInstitutionIdentification4">
public class BranchAndFinancialInstitutionIdentification4 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  //   <element name="FinInstnId" type="FinancialInstitutionIdentification7"/>
  private FinancialInstitutionIdentification7 finInstnId;

  public FinancialInstitutionIdentification7 getFinInstnId() {
    return finInstnId;
  }
  //   </element>

  public BranchAndFinancialInstitutionIdentification4(FinancialInstitutionIdentification7 finInstnId) {
    this.finInstnId = finInstnId;
  }

  // Constructor taking no argument, typically used for parsing.
  public BranchAndFinancialInstitutionIdentification4() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // The child is built only when isParentUri accepts the uri, the local name is FinInstnId and
    // allowChild(0) agrees; anything else yields null.
    if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0)) {
      // Assigns the field and returns the same object, so whatever the parser fills in is what
      // getFinInstnId later returns.
      return finInstnId = new FinancialInstitutionIdentification7();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FinInstnId", finInstnId);
  }
  //  </complexType>
}
