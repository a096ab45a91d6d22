/*
 * Root element of the credit transfer message. It reports its name as Document and its namespace
 * as URI, and holds exactly one CstmrCdtTrfInitn child. That child is set by the constructor or
 * created by createChild during parsing. Before printing, addNamespaceDecls registers URI under
 * the empty prefix, and printValue writes the single child.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Root element of pain.001.002.03.
 */
public class Document extends EbicsRootElement {
   
   private static final long serialVersionUID = 1L;
   
   /**
    * Returned by namespace() and declared by addNamespaceDecls, so parsing and printing both use
    * this one namespace string.
    */
   public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.002.03";
   public static final String NAME = "Document";
   @Override
   public String name() {
      return NAME;
   }
   @Override
   public String namespace() {
      return URI;
   }
   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
      ps.addNamespaceDecl("", URI);
   }
   
   private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn;
   public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() {
      return this.cstmrCdtTrfInitn;
   }
   
   public Document(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
      this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
   }
   
   /**
    * Leaves cstmrCdtTrfInitn null so that createChild can fill it while parsing.
    */
   public Document() {
      super();
   }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0)) {
            return cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03();
         }
      }
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is the only child, so the check covers the single CstmrCdtTrfInitn.
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
   }
   
}
