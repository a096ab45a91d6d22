/*
 * Is the same wrapper as the plain branch identification but holds the reversal-specific
 * FinancialInstitutionIdentification18_SDD_Reversal. A FinInstnId child in the parent namespace,
 * if allowChild(0) admits it, becomes a new empty instance stored in the field for the parser to
 * fill. On close, checkLastMandatory runs for index 0, and printing writes the field back as
 * FinInstnId.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification6_SDD_Reversal extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private FinancialInstitutionIdentification18_SDD_Reversal finInstnId;

  public FinancialInstitutionIdentification18_SDD_Reversal getFinInstnId() {
    return finInstnId;
  }

  public BranchAndFinancialInstitutionIdentification6_SDD_Reversal(
            FinancialInstitutionIdentification18_SDD_Reversal finInstnId) {
    this.finInstnId = finInstnId;
  }
  public BranchAndFinancialInstitutionIdentification6_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Assigning in the return keeps the field and the parser's target the same object, so
      // getFinInstnId sees the parsed content.
      if ("FinInstnId".equals(localName) && parser.allowChild(0))
        return finInstnId = new FinancialInstitutionIdentification18_SDD_Reversal();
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

}
