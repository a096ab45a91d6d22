/*
 * Root Document element for the pain.001.001.03 namespace; it adds only the element name and
 * namespace URI that name() and namespace() report, and leaves the CstmrCdtTrfInitn content to
 * DocumentType.
 */
package de.garvovio.format.sepa.pain00100103;

/**
 * SEPA credit transfer document.
 */
public class Document extends DocumentType {
   private static final long serialVersionUID = 1L;
   
   public static final String URI  = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03";
   public static final String NAME = "Document";
   @Override public String name() { return NAME; }
   @Override public String namespace() { return URI; }

   public Document(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
      super(cstmrCdtTrfInitn);
   }
   public Document() {}
}
