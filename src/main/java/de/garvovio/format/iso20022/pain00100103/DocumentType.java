/*
 * Non-root form of a Document, holding one CstmrCdtTrfInitn child. It builds that child when the
 * tag appears, hands index 0 to checkLastMandatory at the end, and prints the child under the same
 * name.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn; 
  public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() { return cstmrCdtTrfInitn; }

  public DocumentType(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
    this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
  }
  public DocumentType() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // A tag with any other name or namespace returns null. A second CstmrCdtTrfInitn that
      // allowChild accepts replaces the first.
      if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0)) {
        return  (cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the only slot, CstmrCdtTrfInitn.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
  }

}
