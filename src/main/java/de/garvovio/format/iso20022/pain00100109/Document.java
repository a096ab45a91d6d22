/*
 * Root Document element for the pain.001.001.09 namespace: namespace() and name() report URI and
 * NAME, and the constructor hands the customer credit transfer initiation message to DocumentType.
 */
package de.garvovio.format.iso20022.pain00100109;

public class Document extends DocumentType {
  private static final long serialVersionUID = 1L;
  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09";

  @Override
  public String namespace() {
    return URI;
  }

  public static final String NAME = "Document";

  @Override
  public String name() {
    return NAME;
  }

  public Document(CustomerCreditTransferInitiationV09 CstmrCdtTrfInitn) {
    super(CstmrCdtTrfInitn);
  }

  public Document() {}
}
