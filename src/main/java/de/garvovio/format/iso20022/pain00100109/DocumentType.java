/*
 * Wraps the credit transfer initiation as the single child CstmrCdtTrfInitn, reading it from XML
 * through createChild and writing it back through printValue.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  private CustomerCreditTransferInitiationV09 cstmrCdtTrfInitn;

  public CustomerCreditTransferInitiationV09 getCstmrCdtTrfInitn() {
    return cstmrCdtTrfInitn;
  }

  public DocumentType(CustomerCreditTransferInitiationV09 cstmrCdtTrfInitn) {
    this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
  }
  
  public DocumentType() {
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // A child is created and stored only for a CstmrCdtTrfInitn tag that passes parser.isParentUri
    // and allowChild at index 0. Anything else yields null.
    if (parser.isParentUri(uri)) {
      if ("CstmrCdtTrfInitn".equals(localName)) {
        if (parser.allowChild(0)) {
          return cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV09();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the only child position, the same one passed to allowChild above.
    parser.checkLastMandatory(0);
  }
  
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
  }
}
