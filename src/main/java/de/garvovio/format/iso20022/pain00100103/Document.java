/*
 * Binds the credit transfer body to the pain.001.001.03 namespace and the element name Document,
 * reusing DocumentType for parsing and printing.
 */
package de.garvovio.format.iso20022.pain00100103;

public class Document extends DocumentType {
  private static final long serialVersionUID = 1L;
    /**
     * name() and namespace() return these constants.
     */
    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03";
    public static final String NAME = "Document";
    @Override
    public String name() {
      return NAME;
    }
    @Override
    public String namespace() {
      return URI;
    }

  public Document(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
    super(cstmrCdtTrfInitn);
  }
  public Document() {}

}
