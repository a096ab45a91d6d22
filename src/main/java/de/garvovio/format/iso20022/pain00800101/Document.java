/*
 * Names the root element Document in the pain.008.001.01 namespace by returning the two constants;
 * parsing and printing of its single child come from DocumentType.
 */
package de.garvovio.format.iso20022.pain00800101;

public class Document extends DocumentType {
  private static final long serialVersionUID = 1L;

  public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.01";
  public static final String NAME = "Document";
  
  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }

  public Document(Pain_008_001_01 pain_008_001_01) {
    super(pain_008_001_01);
  }
  public Document() {
  }
}
