/*
 * Wraps a single financial institution identification under the FinInstnId name. Parsing creates
 * an empty FinancialInstitutionIdentification18 when a FinInstnId child in the parent namespace is
 * admitted by allowChild(0). Printing writes it back under the same name.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification6 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private FinancialInstitutionIdentification18 finInstnId;

  public FinancialInstitutionIdentification18 getFinInstnId() {
    return finInstnId;
  }

  public BranchAndFinancialInstitutionIdentification6(
            FinancialInstitutionIdentification18 finInstnId) {
    this.finInstnId = finInstnId;
  }
  public BranchAndFinancialInstitutionIdentification6() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("FinInstnId".equals(localName) && parser.allowChild(0))
        return finInstnId = new FinancialInstitutionIdentification18();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Runs when the element closes; index 0 is the FinInstnId child, the only one this element
    // accepts.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FinInstnId", finInstnId);
  }

}
