/*
 * Root-element form of the Document, holding one CstmrCdtTrfInitn child. It parses and prints like
 * DocumentType but extends EbicsRootElement, and by default it declares no namespaces.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentTypeRoot extends EbicsRootElement {
  private static final long serialVersionUID = 1L;
  private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn; 
  public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() { return cstmrCdtTrfInitn; }

  public DocumentTypeRoot(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
    this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
  }
  public DocumentTypeRoot() {}

  /**
   * The body is empty, so this class writes no namespace declarations itself. Document2 overrides
   * this to add them.
   */
  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only a CstmrCdtTrfInitn tag in the parent's namespace is accepted, and only if allowChild
    // agrees for index 0. Anything else returns null.
    if (parser.isParentUri(uri)) {
      if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0)) {
        return  (cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
  }

}
