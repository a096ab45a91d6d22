/*
 * Root element of a camt.052.001.04 document: it fixes the element name to "Document" and its
 * namespace to URI, and leaves the BkToCstmrAcctRpt content to DocumentType.
 */
package de.garvovio.format.iso20022.camt05200104;

/**
 * Root element
 * 
 */
public class Document extends DocumentType {

  private static final long serialVersionUID = 1L;

  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.052.001.04";
  public static final String NAME = "Document";

  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }

  
  public Document(BankToCustomerAccountReportV04 bkToCstmrAcctRpt) {
    super(bkToCstmrAcctRpt);
  }  

  
  public Document() {
  }

}
