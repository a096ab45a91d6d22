/*
 * Top-level Document element in the pain.002.001.10 namespace, wrapping one customer payment
 * status report. name and namespace return the two constants.
 */
package de.garvovio.format.iso20022.pain00200110;

public class Document extends DocumentType {
  private static final long serialVersionUID = 1L;
  public static final String URI  = "urn:iso:std:iso:20022:tech:xsd:pain.002.001.10";
  public static final String NAME = "Document";

  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }

  /**
   * Hands the report to the parent type.
   */
  public Document(CustomerPaymentStatusReportV10 cstmrPmtStsRpt) {
    super(cstmrPmtStsRpt);
  }

  public Document() {
  }

}
