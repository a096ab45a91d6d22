/*
 * Root element of a camt.053.001.08 statement. It reports the tag name Document and the namespace
 * URI through name() and namespace(), and passes the BankToCustomerStatementV08 content to
 * DocumentType.
 */
package de.garvovio.format.iso20022.camt05300108;

public class Document extends DocumentType {

  private static final long serialVersionUID = 1L;

  /**
   * Namespace URI des root elements, also für das äußere xml-tag
     */
  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.053.001.08";

  public static final String NAME = "Document";

  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }

  public Document(BankToCustomerStatementV08 bkToCstmrStmt) {
    super(bkToCstmrStmt);
  }

  public Document() {
    super();
  }

}
