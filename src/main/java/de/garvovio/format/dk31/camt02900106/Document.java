/*
 * Root element of an ISO 20022 camt.029.001.06 message. name and namespace return the constants
 * used for the top-level tag, and the message body is handed to DocumentType.
 */
package de.garvovio.format.dk31.camt02900106;

public class Document extends DocumentType {

  private static final long serialVersionUID = 1L;

  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.029.001.06";
  public static final String NAME = "Document";

  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }

  public Document(ResolutionOfInvestigationV06 rsltnOfInvstgtn) {
    super(rsltnOfInvstgtn);
  }
  
  public Document() {
  }
}
